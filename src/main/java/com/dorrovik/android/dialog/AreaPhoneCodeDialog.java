/*
 * Shows a full-width, title-less dialog at the bottom of the screen, listing phone area codes that
 * the subclass supplies through getList. A click on a row passes that row's code and position to
 * the listener set with setOnItemClick.
 */
package com.dorrovik.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.R;
import com.dorrovik.android.vh.AreaCodePhoneVH;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.AreaCodeDataNew;

import java.util.List;

/**
 * Subclasses supply only the data. Inflating, placing the window and wiring clicks are all done in
 * this constructor.
 */
public abstract class AreaPhoneCodeDialog extends Dialog {
    int lastSelectPosition;
    protected RecyclerView leftRecyclerview;

    public AreaPhoneCodeDialog(Context context) {
        super(context, R.style.BottomDialog);
         requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_area_phone_code, null));
        // The window attributes are set after the content view, stretching the dialog to full
        // width and pinning it to the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        leftRecyclerview = findViewById(R.id.leftRecyclerview);

        // getList is called during construction, before a subclass's field initializers run, so it
        // cannot rely on them.
        List<AreaCodeDataNew> list = getList();

        RecyclerViewAdapter adapter = new RecyclerViewAdapter<AreaCodePhoneVH, AreaCodeDataNew>(list) {
            @Override
            public void onBindViewHolder(AreaCodePhoneVH holder, int position) {
                super.onBindViewHolder(holder, position);
                // A new click listener is made on every bind, not once per holder.
                holder.setOnItemClickedListener(new OnItemClickedListener<AreaCodeDataNew>() {
                    @Override
                    public void onItemClicked(View itemView, AreaCodeDataNew item, int position) {
                        // The listener is looked up at click time, so it may be set after
                        // construction. Clicks made while it is null do nothing.
                        if (mOnItemClick != null) mOnItemClick.onItemClick(item.getCode(), position);
                    }
                });
            }
        };
        leftRecyclerview.setAdapter(adapter);
    }

    private AreaPhoneCodeDialog.OnItemClick mOnItemClick;


    public void setOnItemClick(AreaPhoneCodeDialog.OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }


    /**
     * areaCode receives item.getCode() from the clicked row.
     */
    public interface OnItemClick {
        void onItemClick(String areaCode, int position);
    }

    public abstract List<AreaCodeDataNew> getList();
}
