package com.dorrovik.mall.ui.dialog;

import android.content.Context;

import com.dorrovik.android.dialog.BottomBean;
import com.dorrovik.android.dialog.BottomDialog;
import com.dorrovik.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick where a picture comes from. Row 0 is the gallery, row 1 the camera; the
 * caller's {@link BottomDialog.OnItemClick} gets the row and starts the matching app. The bottom
 * button only closes the sheet.
 */
public class SelectPhotoDialog extends BottomDialog {

    public SelectPhotoDialog(Context context) {
        super(context);
        if (mBtn != null) {
            mBtn.setText(R.string.cancel);
        }
    }

    /**
     * Called from BottomDialog's constructor, so it reads nothing but the context.
     */
    @Override
    public List<BottomBean> getList() {
        List<BottomBean> list = new ArrayList<>();
        list.add(new BottomBean(getContext().getString(R.string.photo_album)));
        list.add(new BottomBean(getContext().getString(R.string.take_photo)));
        return list;
    }
}
