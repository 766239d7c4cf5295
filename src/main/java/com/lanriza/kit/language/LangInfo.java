package com.lanriza.kit.language;

import java.io.Serializable;
import java.util.Locale;

/**
 * One entry of the language picker: the shown title, the stored value ("default"/"system" for
 * following the device, or a language code such as "zh", "en", "in"), an icon and the locale.
 */
public class LangInfo implements Serializable {

    private String title;
    private String value;
    private int icon;
    private Locale locale;
    private boolean select;

    public LangInfo() {
    }

    public LangInfo(String title, String value, int icon, Locale locale) {
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.locale = locale;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * True for the entry that follows the device language.
     */
    public boolean isFollowSystem() {
        return AppLanguageUtils.isSystemValue(value);
    }

    @Override
    public String toString() {
        return "LangInfo{" + title + ", " + value + "}";
    }
}
