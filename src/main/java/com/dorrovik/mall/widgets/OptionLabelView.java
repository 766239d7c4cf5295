/*
 * Turns an icon-and-text view into a tap-to-cycle option. addClickStates supplies a list of
 * OptionState entries, and each tap rotates that list and redraws the view from the new head.
 * mStates is the working order that rotates, while mInitStates keeps the caller's list so reset
 * can restore the first state. An optional OnOptionClicker is told about each tap after the new
 * state is drawn.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OptionLabelView extends ImageTextview {
    List<OptionState> mStates;
    List<OptionState> mInitStates;
    OptionState mCurrentState;
    int defaultColor;
    int switchType;
    OnOptionClicker mOnOptionClicker;

    public OptionLabelView(Context context) {
        super(context);
        initState();
    }

    public OptionLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public OptionLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    public OptionLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initState();
    }

    private void initState() {
        mStates = new ArrayList<>();
        setOnClickListener(mClickListener);
        // Captured once, before any state is drawn, so setState can fall back to the layout's own
        // text colour when a state has no highlight colour.
        defaultColor = getTitle().getCurrentTextColor();
    }

    public OptionState getCurrentState() {
        return mCurrentState;
    }

    public interface OnOptionClicker {
        void onOptionClick(OptionLabelView view);
    }



    public void setOnOptionClicker(OnOptionClicker onOptionClicker) {
        mOnOptionClicker = onOptionClicker;
    }

    public void reset() {
        mStates.clear();
        // Rebuilds the working list in the caller's original order, undoing the rotation done by
        // taps.
        mStates.addAll(mInitStates);
        if (!mStates.isEmpty()) {
            mCurrentState = mStates.get(0);
            setState(mCurrentState);
        }
    }

    public void clear(){
        mStates.clear();
        mInitStates.clear();
        switchType = 0;
    }

    public void setImgVisiable(boolean visiable){
        mIcon.setVisibility(visiable?VISIBLE:GONE);
    }

    // Rotates the states so that the next one becomes the current one
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            if (mStates.isEmpty()) {
                return;
            }
            // Moves the head to the tail, so with [A, B, C] one tap gives [B, C, A] and B is
            // drawn; a one-item list stays the same and is redrawn.
            mStates.add(mStates.remove(0));
            mCurrentState = mStates.get(0);
            if (mCurrentState != null) {
                setState(mCurrentState);
                if (mOnOptionClicker != null) {
                    mOnOptionClicker.onOptionClick((OptionLabelView)v);
                }

            }
        }
    };

    public void addClickStates(List<OptionState> states) {
        if (states == null) {
            return;
        }
        // Keeps the caller's list object itself, and appends to mStates rather than replacing it,
        // so states from an earlier call remain until clear or reset. The first state is drawn,
        // but mCurrentState is left unchanged until a tap or reset.
        mInitStates = states;
        mStates.addAll(states);
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getId() == 0) {
                states.get(i).setId(i);
            }
        }
        if (!states.isEmpty()) {
            setState(states.get(0));
        }
    }

    private void setState(OptionState state) {
        setIcon(state.img);
        if (state.title != 0){
            setText(state.title);
        }
        // A highlight colour of 0 means none and restores the default; any other value is looked
        // up as a colour resource.
        getTitle().setTextColor(state.getHighlightColor() == 0?defaultColor:getResources().getColor(state.getHighlightColor()));
        if (state.imgWidth > 0 && state.imgHeight > 0) {
            setIconLayoutParams(state.imgWidth, state.imgHeight);
        }
    }

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }
}
