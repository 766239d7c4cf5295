package com.dorrovik.mall.entity.item;

/**
 * A badge text for one tab of the main tab bar.
 */
public class BubbleInfo {

    private int tab;
    private String bubble;

    public BubbleInfo(int tab, String bubble) {
        this.tab = tab;
        this.bubble = bubble;
    }

    public int getTab() {
        return tab;
    }

    public String getBubble() {
        return bubble;
    }
}
