package com.dorrovik.mall.entity.item;

/**
 * One tab of the main tab bar: title, icon resource or Lottie asset, and its badge text.
 */
public class TabInfo {

    private String title;
    private int icon;
    /** Lottie asset name, or null to show the icon */
    private String lottie;
    /** badge text: a number shows it, "0" or null hides it, other text shows a dot */
    private String bubble;

    public TabInfo(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public TabInfo(String title, int icon, String lottie) {
        this.title = title;
        this.icon = icon;
        this.lottie = lottie;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLottie() {
        return lottie;
    }

    public String getBubble() {
        return bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }
}
