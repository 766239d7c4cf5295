package com.lanriza.kit.bean.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A row of a settings-style list: an icon, a title, optional end text or end icon, and the
 * activity a tap opens (none when null).
 */
public class ItemData {

    private int icon;
    private String title;
    private String endText;
    private int endIcon;
    private Class<?> target;

    public ItemData(int icon, String title) {
        this(icon, title, null);
    }

    public ItemData(int icon, String title, Class<?> target) {
        this.icon = icon;
        this.title = title;
        this.target = target;
    }

    /**
     * Opens the item's target activity; does nothing when the item or its target is null.
     */
    public static void click(Context context, ItemData item) {
        if (context == null || item == null || item.getTarget() == null) {
            return;
        }
        Intent intent = new Intent(context, item.getTarget());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public int getEndIcon() {
        return endIcon;
    }

    public void setEndIcon(int endIcon) {
        this.endIcon = endIcon;
    }

    public Class<?> getTarget() {
        return target;
    }

    public void setTarget(Class<?> target) {
        this.target = target;
    }
}
