/*
 * Fills the profile list and gives the first row two extras: a click that opens the activity's
 * photo dialog, and the user's avatar image. The setOnClickListener and show calls are not made
 * directly. Each is wrapped in an AspectJ around-closure with a join point and passed to
 * AopAspect, which can run it through the closure's run method, ending in setOnClickListenerImpl
 * or showDialogImpl.
 */
package com.dorrovik.mall.ui.me;

import android.text.TextUtils;
import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;
import com.dorrovik.mall.viewholder.PersonalItemViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.utils.GlideManager;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalInfoAdapter extends RecyclerViewAdapter<PersonalItemViewHolder, ItemData> {

    /**
     * Static descriptors for the two wrapped calls, filled by preClinit from the static
     * initializer before any instance exists; makeJP below reads them.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    private static JoinPoint.StaticPart showPoint = null;

    static {
        preClinit();
    }

    final PersonalInfoActivity activity ;

    PersonalInfoAdapter(PersonalInfoActivity activity , List list){
        super(list);
        this.activity=activity;
    }

    /**
     * Describes each call site with AspectJ's Factory: the kind of call, then the method signature
     * with its declaring type, parameter types and return type.
     */
    private static void preClinit(){
        Factory factory = new Factory("PersonalInfoActivity.java", PersonalInfoAdapter.class);
        clickPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 189);
        showPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.SelectPhotoDialog", "", "", "", "void"), 190);
    }

    @Override
    public void onBindViewHolder(PersonalItemViewHolder holder, int position) {
        try {
            // The base binding runs for every row; only position 0 gets the click and the avatar.
            super.onBindViewHolder(holder, position);
            if(position==0){
                View itemView = holder.itemView;
                View.OnClickListener l = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If the activity has not created its dialog yet, the tap does
                            // nothing.
                            if(activity.mSelectPhotoDialog!=null){
                                SelectPhotoDialog dialog = activity.mSelectPhotoDialog;
                                // dialog.show() routed through the tracking aspect
                                AopAspect.aspectOf().dialogShowAround(new PersonalInfoAdapterShowClosure(new Object[]{ PersonalInfoAdapter.this, dialog, Factory.makeJP(PersonalInfoAdapter.showPoint, PersonalInfoAdapter.this, dialog) }).linkClosureAndJoinPoint(4112));
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }
                };
                // itemView.setOnClickListener(l) routed through the tracking aspect
                AopAspect.aspectOf().setOnClickListenerAround(new PersonalInfoAdapterClickClosure(new Object[]{ this, itemView, l, Factory.makeJP(PersonalInfoAdapter.clickPoint, PersonalInfoAdapter.this, itemView, l) }).linkClosureAndJoinPoint(4112), l);
                // Loads the avatar from the stored icon address only when the address is non-null
                // and its string form is non-empty; otherwise it shows the launcher icon.
                if(activity.me.getIconUrl() != null && !TextUtils.isEmpty(activity.me.getIconUrl().toString())){
                    GlideManager.displayImageCache(holder.getIcon(),activity.me.getIconUrl(), null);
                }else{
                    holder.getIcon().setImageResource(R.mipmap.ic_launcher);
                }
            }
        } catch (Throwable t) {
            // Any Throwable, checked ones included, goes back out unchanged through rethrow.
            // Writing "throw rethrow(t)" keeps the compiler's flow analysis satisfied while the
            // actual throw happens inside rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Target of the click closure: makes the real setOnClickListener call. The adapter and join
     * point arguments are not used.
     */
    static final void setOnClickListenerImpl(PersonalInfoAdapter o , View view, View.OnClickListener l, JoinPoint joinPoint) {
        view.setOnClickListener(l);
    }

    /**
     * Target of the show closure: makes the real dialog.show() call.
     */
    static final void showDialogImpl(PersonalInfoAdapter o , SelectPhotoDialog dialog, JoinPoint joinPoint) {
        dialog.show();
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
