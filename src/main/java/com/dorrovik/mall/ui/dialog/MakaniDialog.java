package com.dorrovik.mall.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.dialog.CommonDialog;

/**
 * Explains the Makani number (the Dubai building entrance code asked for in UAE addresses) when
 * the tip icon next to the field is tapped. Constructing the dialog shows it; tv_save or a touch
 * outside closes it.
 */
public class MakaniDialog extends CommonDialog {

    public MakaniDialog(Activity context) {
        super(context, R.layout.dialog_makani);
        setCanceledOnTouchOutside(true);
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(R.string.makani_title);
        }
        TextView content = findViewById(R.id.tipContent);
        if (content != null) {
            content.setText(R.string.makani_tip);
        }
        if (!context.isFinishing()) {
            show();
        }
    }

    @Override
    protected int getOkViewId() {
        return R.id.tv_save;
    }

    @Override
    protected int getCancelViewId() {
        return 0;
    }
}
