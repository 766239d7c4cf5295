package com.dorrovik.android.dialog;

import android.view.View;

import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row adapter for BottomDialog; a tap dismisses the dialog first and then reports the row.
 */
class BottomDialog$RowAdapter extends RecyclerViewAdapter<BottomListViewHolder, BottomBean> {
    final BottomDialog dialog;
    final List list;
    private static JoinPoint.StaticPart setOnClickListenerJp;
    private static JoinPoint.StaticPart dismissJp;
    private static  void initJoinPoints(){
        Factory factory = new Factory("BottomDialog.java", BottomDialog$RowAdapter.class);
        setOnClickListenerJp=factory.makeSJP("method-call",factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 48);
        dismissJp=factory.makeSJP("method-call",factory.makeMethodSig("1", "dismiss", "com.dorrovik.android.dialog.BottomDialog", "", "", "", "void"), 49);
    }

    static{
        initJoinPoints();
    }
    /**
     * rows and list are the same list from BottomDialog's constructor; taps read their row from
     * list.
     */
    BottomDialog$RowAdapter(BottomDialog dialog, List rows, List list) {
        super(rows);
        this.dialog = dialog;
        this.list = list;
    }

    public void onBindViewHolder(BottomListViewHolder holder, int i) {
        try{
            super.onBindViewHolder(holder, i);
            View view=holder.itemView;
            // Each bind installs a fresh listener, replacing the one left on a recycled row view.
            View.OnClickListener onClickListener=(v) -> {
                try{
                    JoinPoint joinPoint=Factory.makeJP(dismissJp,this,this.dialog);
                    try{
                        dialog.dismiss();
                    }finally{
                        AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                    }
                    // Skipped if dismiss() throws; i is the position captured when this row was
                    // bound.
                    if (dialog.mOnItemClick != null) {
                        dialog.mOnItemClick.onClick((BottomBean) list.get(i), i);
                    }
                }catch(Throwable throwable){
                    throw rethrow(throwable);
                }
            };
            JoinPoint joinPoint=Factory.makeJP(setOnClickListenerJp,this,view,onClickListener);
            // State order of adapter, view, listener and join point must match
            // BottomDialog$RowAdapter$AjcClosure1.run.
            AopAspect.aspectOf().setOnClickListenerAround((new BottomDialog$RowAdapter$AjcClosure1(new Object[] {this, view,onClickListener,joinPoint})).linkClosureAndJoinPoint(4112),onClickListener);
        }catch(Throwable throwable){
            throw rethrow(throwable);
        }
    }
    static final void setOnClickListener_aroundBody0(BottomDialog$RowAdapter adapter, View view, View.OnClickListener onClickListener, JoinPoint joinPoint){
        view.setOnClickListener(onClickListener);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
            throws T{
        throw(T)throwable;
    }
}
