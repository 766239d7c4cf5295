/*
 * Bottom-anchored, full-width dialog that shows area codes in two lists: parents on the left, and
 * the first parent's sub areas on the right. A subclass supplies the data through getList, which
 * the constructor calls. A caller registers OnItemClick to receive the pick. lastSelectPosition is
 * shared with the adapters and click listeners, which read it to find the selected parent's code.
 */
package com.dorrovik.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.R;
import com.lanriza.kit.bean.AreaCodeData;

import java.util.List;

public abstract class AreaCodeDialog extends Dialog {
    protected RecyclerView leftRecyclerview;
    protected RecyclerView rightRecyclerview;
    private OnItemClick mOnItemClick;
    // position of the area currently selected in the left list
     int lastSelectPosition;

    public AreaCodeDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_area_code, null));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        leftRecyclerview = findViewById(R.id.leftRecyclerview);
        rightRecyclerview = findViewById(R.id.rightRecyclerview);

        // getList runs inside this constructor, before any subclass field initializers, so it must
        // not rely on subclass state. An empty list makes list.get(0) below throw.
        List<AreaCodeData> list = getList();
        // Checks only the first parent, matching lastSelectPosition's initial value of 0.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }

        // The same list serves as both the displayed items and the lookup list.
        LeftAreaCodeAdapter leftAreaCodeAdapter = new LeftAreaCodeAdapter(this, list, list);
        leftRecyclerview.setAdapter(leftAreaCodeAdapter);
        RightAreaCodeAdapter rightAreaCodeAdapter = new RightAreaCodeAdapter(this, list.get(0).getCodeSubAreaList(), list);
        rightRecyclerview.setAdapter(rightAreaCodeAdapter);
    }

    protected void clickBtn() {

    }

    public abstract  List<AreaCodeData> getList();

    public void setOnItemClick (OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    OnItemClick getOnItemClick() {
        return mOnItemClick;
    }

    /**
     * onParentClick fires for a parent without sub areas. onChildClick passes the sub area string
     * plus the selected parent's code.
     */
    public interface OnItemClick{
        void onChildClick(String area, String areaCode);
        void onParentClick(String areaCode, int position);
    }
}
