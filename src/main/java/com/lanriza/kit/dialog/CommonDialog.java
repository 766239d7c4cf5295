/*
 * Each constructor inflates the given layout with no parent view and passes it to BaseDialog,
 * using the BaseDialog style unless a theme resource ID is passed explicitly.
 */
package com.lanriza.kit.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lanriza.kit.R;

public abstract class CommonDialog<BV extends View,T> extends BaseDialog<BV, T> {
    public CommonDialog(Activity context, int layoutID) {
        super(context, R.style.BaseDialog, LayoutInflater.from(context).inflate(layoutID, null));
    }

    public CommonDialog(Context context, int layoutID) {
        super(context, R.style.BaseDialog, LayoutInflater.from(context).inflate(layoutID, null));
    }

    public CommonDialog(Context context, int themeResId, int layoutID) {
        super(context, themeResId, LayoutInflater.from(context).inflate(layoutID, null));
    }
}
