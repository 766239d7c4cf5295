/*
 * Binds a LangInfo to a row with a radio button carrying its title, an icon and a divider line.
 * The click listener goes on the radio button, not on itemView, and reports the item to the
 * SelectLanguageCallBack when the button is checked. It is installed through the tracking aspect
 * with a LanguageViewHolderClickClosure, which calls setOnClickListenerBody. After that, setData
 * sets the check state from the item and hides the divider on the last row.
 */
package com.dorrovik.android.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dorrovik.android.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.language.LangInfo;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LanguageViewHolder extends RecyclerViewHolder<LangInfo> {
    /**
     * Static description of setOnClickListener on a RadioButton, created once by the static
     * initializer and used for each bind's join point.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint = null;
    RadioButton rb_language_name;
    ImageView iv_language_pic;
    View line;

    static {
        initJoinPoints();
    }

    // Join point describing the setOnClickListener call, used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("LanguageViewHolder.java", LanguageViewHolder.class);
        setOnClickListenerJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.RadioButton",
                "android.view.View$OnClickListener", "l", "", "void"), 38);
    }

    public LanguageViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_language_item_layout);
        rb_language_name = itemView.findViewById(R.id.rb_language_name);
        iv_language_pic = itemView.findViewById(R.id.iv_language_pic);
        line = itemView.findViewById(R.id.line);
    }

    @Override
    public void setData(LangInfo data) {
        try {
            rb_language_name.setText(data.getTitle());
            iv_language_pic.setImageResource(data.getIcon());
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check state is read while the click is handled; if the button is not
                    // checked, or no callback is set, nothing is reported.
                    if ((rb_language_name.isChecked())&&(mSelectLanguageCallBack!=null)){
                        mSelectLanguageCallBack.selectLanguage(data);
                    }
                }
            };
            JoinPoint point = Factory.makeJP(setOnClickListenerJoinPoint, this, rb_language_name, listener);
            // The target here is the radio button, and the state order of holder, button,
            // listener, join point matches the indexes cast in LanguageViewHolderClickClosure.run.
            Object[] state = {this, rb_language_name, listener, point};
            // The click-tracking aspect wraps the listener and then sets it on the button
            AopAspect.aspectOf().setOnClickListenerAround(
                    new LanguageViewHolderClickClosure(state).linkClosureAndJoinPoint(4112), listener);
            // The check state is set from isSelect on every bind, so a recycled button does not
            // carry over the previous item's state.
            rb_language_name.setChecked(data.isSelect());
            // Only the last row hides the divider: with 4 items, position 3 equals 4 - 1 and the
            // line becomes GONE, while positions 0 to 2 show it.
            if(getAbsoluteAdapterPosition() == getBindingAdapter().getItemCount()-1){
                line.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    static final void setOnClickListenerBody(LanguageViewHolder holder, RadioButton button,
            View.OnClickListener listener, JoinPoint point) {
        button.setOnClickListener(listener);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface SelectLanguageCallBack{
        void selectLanguage(LangInfo langInfo);
    }

    /**
     * Optional callback; while it is null, clicks on the button report nothing.
     */
    private SelectLanguageCallBack mSelectLanguageCallBack;

    public void setSelectLanguageCallBack(SelectLanguageCallBack mSelectLanguageCallBack){
        this.mSelectLanguageCallBack = mSelectLanguageCallBack;
    }
}
