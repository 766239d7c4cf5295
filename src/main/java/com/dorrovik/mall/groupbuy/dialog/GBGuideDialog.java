/*
 * A full-screen, transparent popup that shows a one-time group-buy guide. Tapping ll_gb only
 * closes it. Tapping ll_gb_see or iv_gb closes it and posts null on the "jump_to_group_buy"
 * LiveDataBus channel, so an observer can react. startGBGuideDialog always builds the window, but
 * it shows it only while the persisted MMKV flag "gb_guide_start" is unset, and then it sets that
 * flag.
 */
package com.dorrovik.mall.groupbuy.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorrovik.mall.R;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.utils.MmkvUtil;

import java.lang.reflect.Field;

public class GBGuideDialog extends PopupWindow {


    public GBGuideDialog(Context context) {
        super(context);

        /*设置popwindow的大小为match_parent*/
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both sizes are MATCH_PARENT, so the guide layout covers the whole screen, and the
        // transparent background drawable below adds no colour of its own.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //软键盘弹出时调整布局大小
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        //设置可以获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // The layout is inflated with a null parent, so its root's layout_* attributes are ignored
        // and the popup's own MATCH_PARENT size applies.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_gb_guide_dialog, null, false);
        contentView.findViewById(R.id.ll_gb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.ll_gb_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The posted value is null and carries no data; observers act only on the event
                // arriving on this channel.
                LiveDataBus.get().with("jump_to_group_buy", String.class).postValue(null);
            }
        });
        contentView.findViewById(R.id.iv_gb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                LiveDataBus.get().with("jump_to_group_buy", String.class).postValue(null);
            }
        });
        setContentView(contentView);

    }

    /**
     * Writes the private PopupWindow field named mLayoutInScreen by reflection, and only on API 21
     * and above. A missing field or refused access is printed and otherwise ignored, which leaves
     * the window as it was.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(needFullScreen);
                field.set(popupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    // 引导只显示一次
    public static GBGuideDialog startGBGuideDialog(Context context,View view){
        GBGuideDialog gpWindow = new GBGuideDialog(context);
        // Later calls still construct a window but return it unshown, because the flag stays true
        // in MMKV storage. The anchor view only supplies the window to attach to, and NO_GRAVITY
        // with offsets 0,0 places the popup at the top-left.
        if(!(boolean)MmkvUtil.getBoolean("gb_guide_start", false)){
            GBGuideDialog.fitPopupWindowOverStatusBar(gpWindow,true);
            gpWindow.showAtLocation(view, Gravity.NO_GRAVITY,0,0);
            MmkvUtil.put("gb_guide_start",true);
        }
        return gpWindow;
    }

}
