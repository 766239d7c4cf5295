/*
 * Handles taps on the pay type row of CreateOrderNewActivity. When the activity's payMethodVO
 * carries a pay tip, a CommTipDialog with that tip is shown through the AopAspect around advice.
 * Otherwise a TakeAwayPayTypeDialog is filled with the pay methods and the current payMethod and
 * popped up at the bottom of the window, and the choice comes back through PayTypeSelectListener.
 * The static join point parts are built once in the static initializer, before any click can use
 * them.
 */
package com.dorrovik.mall.ui.cart;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.dialog.TakeAwayPayTypeDialog;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CreateOrderNewActivity$PayTypeClickListener implements View.OnClickListener {
    
    private static JoinPoint.StaticPart showPoint = null;
    
    private static JoinPoint.StaticPart popupPoint = null;
    
    /**
     * Builds both static join point parts from one AspectJ Factory. They describe the intercepted
     * show and showAtLocation calls, so the aspect sees their signatures and parameter names.
     */
    private static void initJoinPoints() {
        
        Factory factory = new Factory("CreateOrderNewActivity.java", CreateOrderNewActivity$PayTypeClickListener.class);
        
        showPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1",
                        "show",
                        "com.dorrovik.mall.ui.dialog.CommTipDialog", "", "", "",
                        "void"),
                812);
        
        popupPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1",
                        "showAtLocation",
                        "com.dorrovik.mall.groupbuy.dialog.TakeAwayPayTypeDialog",
                        "android.view.View:int:int:int",
                        "parent:gravity:x:y",
                        "",
                        "void"),
                825);
        
    }
    
    final CreateOrderNewActivity activity;
    
    CreateOrderNewActivity$PayTypeClickListener(CreateOrderNewActivity activity) {
        this.activity = activity;
    }
    
    static {
        initJoinPoints();
    }
    
    @Override
    public void onClick(View v) {
        try {
            // A non-empty pay tip takes priority, so the pay type picker is not offered on this
            // tap.
            if (activity.payMethodVO != null && !TextUtils.isEmpty(activity.payMethodVO.getPayTip())) {
                CommTipDialog commtipDialog = new CommTipDialog(activity,
                        R.layout.dialog_free_deliver_describe);
                commtipDialog.setContent(activity.payMethodVO.getPayTip());
                ((TextView) commtipDialog.findViewById(R.id.store_name)).setText(activity.getString(
                        R.string.confirm_order));
                
                // The closure packs this listener, the dialog and the join point. When the aspect
                // proceeds, it runs show_aroundBody0, which makes the actual show call.
                AopAspect.aspectOf().dialogShowAround(
                        new CreateOrderNewActivity$PayTypeClickListener$AjcClosure1(new Object[]{this,
                                commtipDialog,
                                Factory.makeJP(showPoint, this, commtipDialog)}
                        )
                                .linkClosureAndJoinPoint(
                                        4112)
                );
            } else {
                TakeAwayPayTypeDialog payTypeDialog = new TakeAwayPayTypeDialog(activity);
                payTypeDialog.setOnSelectPayTypeListener(new CreateOrderNewActivity$PayTypeClickListener$PayTypeSelectListener(this));
                // Without payMethodVO the dialog gets no data and is not shown.
                if (activity.payMethodVO != null) {
                    payTypeDialog.setDatas(activity.payMethodVO.getPayMethodDetailVOList(), activity.payMethod);
                    View parent = activity.getWindow().getDecorView();
                    // 80 is Gravity.BOTTOM
                    AopAspect.aspectOf().popupWindowShow(
                            Factory.makeJP(popupPoint, this, payTypeDialog,
                             new Object[]{parent,
                                              Conversions.intObject(80),
                                              Conversions.intObject(0),
                                              Conversions.intObject(0)}
                            )
                    );
                    payTypeDialog.showAtLocation(parent, 80, 0, 0);
                }
                
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Target of the show closure. The outer listener and join point are passed in but not used.
     */
    static final void show_aroundBody0(CreateOrderNewActivity$PayTypeClickListener outer, CommTipDialog show, JoinPoint joinPoint) {
        show.show();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
