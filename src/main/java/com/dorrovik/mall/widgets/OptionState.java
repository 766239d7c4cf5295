/*
 * Holds one look for OptionLabelView: icon and title resource ids, an optional colour resource and
 * an optional icon size, with setters that return the object so calls can be chained.
 * OptionLabelView reads the package-private fields directly. There, 0 in title, imgWidth or
 * imgHeight keeps the current text or size, and 0 in highlightColor falls back to the default
 * colour.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

public class OptionState{

    /**
     * Starts visible; only setVisibility changes it.
     */
    int visibility = View.VISIBLE;
    /**
     * Left at 0, it is replaced with the list index when the state is passed to
     * OptionLabelView.addClickStates.
     */
    int id;
    int img;
    int title;
    int highlightColor;
    int imgWidth;
    int imgHeight;

    public OptionState(){

    }
    public OptionState(int id, int img, int highlightColor ){
        this.id = id;
        this.img = img;
        this.highlightColor = highlightColor;
    }

    public OptionState(int id, int img){
        this.id = id;
        this.img = img;
    }

    /**
     * Takes the title before the icon; the two- and three-argument forms have no title.
     */
    public OptionState(int id, int title, int img, int width, int height){
        this.id = id;
        this.img = img;
        this.imgWidth = width;
        this.imgHeight = height;
        this.title = title;
    }

    public OptionState(int id, int title, int img, int width, int height, int highlightColor) {
        this.id = id;
        this.img = img;
        this.imgWidth = width;
        this.imgHeight = height;
        this.title = title;
        this.highlightColor = highlightColor;
    }

    public OptionState setId(int id) {
        this.id = id;
        return this;
    }

    public OptionState setImg(int img) {
        this.img = img;
        return this;
    }

    public OptionState setImgWidth(int width){
        this.imgWidth = width;
        return this;
    }

    public OptionState setImgHeight(int height){
        this.imgHeight = height;
        return this;
    }

    public OptionState setTitle(int title) {
        this.title = title;
        return this;
    }

    public OptionState setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    public OptionState setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getTitle() {
        return title;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getVisibility() {
        return visibility;
    }
}
