/*
 * A horizontal white bar of three option labels, left, middle and right, taken from an inflated
 * layout. One shared click handler records the clicked label as the current one. It then resets
 * other labels according to the binder mode chosen through bindOnlyState, and calls the matching
 * left, middle or right callback. Resets and callbacks happen only once an item listener is set,
 * but the current label is recorded even without one.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;

public class SearchTopOptionsView extends LinearLayout {
    /**
     * Binder modes name which labels reset each other on a click: in a pair mode, each named label
     * resets its partner, and BINDER_BOTH resets every other label. Any other mode, including the
     * default 0, resets nothing.
     */
    public static final int BINDER_LEFT_MIDDLE = 3;
    public static final int BINDER_LEFT_RIGHT = 4;
    public static final int BINDER_MIDDLE_RIGHT = 5;
    public static final int BINDER_BOTH = 6;
    @BindView(R.id.left)
    OptionLabelView left;
    @BindView(R.id.middle)
    OptionLabelView middle;
    @BindView(R.id.right)
    OptionLabelView right;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    /**
     * Gravities indexed by child position in constraintlayout: start, center and end.
     */
    int[] gravitys = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.END | Gravity.CENTER_VERTICAL};
    OptionLabelView currentLabel;
    int currenBinder;
    OnItemClickListener onItemClickListener;
    private OptionLabelView.OnOptionClicker mOptionClicker = new OptionLabelView.OnOptionClicker() {
        @Override
        public void onOptionClick(OptionLabelView optionLabelView) {
            currentLabel = optionLabelView;
            if (onItemClickListener != null) {
                // For example, in BINDER_LEFT_MIDDLE a click on right resets no label, while a
                // click on middle resets left. Any id other than left or middle takes the default
                // branch and is reported as a right click.
                switch (optionLabelView.getId()) {
                    case R.id.left:
                        if (currenBinder == BINDER_BOTH) {
                            middle.reset();
                            right.reset();
                        } else if (currenBinder == BINDER_LEFT_MIDDLE) {
                            middle.reset();
                        } else if (currenBinder == BINDER_LEFT_RIGHT) {
                            right.reset();
                        }
                        onItemClickListener.leftClick(getSearchTopOptionsView(), optionLabelView);
                        break;
                    case R.id.middle:
                        if (currenBinder == BINDER_BOTH) {
                            left.reset();
                            right.reset();
                        } else if (currenBinder == BINDER_MIDDLE_RIGHT) {
                            right.reset();
                        } else if (currenBinder == BINDER_LEFT_MIDDLE) {
                            left.reset();
                        }
                        onItemClickListener.middleClick(getSearchTopOptionsView(), optionLabelView);
                        break;
                    default:
                        if (currenBinder == BINDER_BOTH) {
                            left.reset();
                            middle.reset();
                        } else if (currenBinder == BINDER_MIDDLE_RIGHT) {
                            middle.reset();
                        } else if (currenBinder == BINDER_LEFT_RIGHT) {
                            left.reset();
                        }
                        onItemClickListener.rightClick(getSearchTopOptionsView(), optionLabelView);

                        break;
            }
        }
    }
}
;

    public SearchTopOptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTopOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_search_top_condition, this);
        ButterKnife.bind(this);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        // The child index picks the gravity, so the option labels must be among the first three
        // children; a label at index 3 or later would run past the end of gravitys.
        for (int i = 0; i < constraintlayout.getChildCount(); i++) {
            if (constraintlayout.getChildAt(i) instanceof OptionLabelView) {
                ((OptionLabelView) constraintlayout.getChildAt(i)).setOnOptionClicker(mOptionClicker);
                ((OptionLabelView) constraintlayout.getChildAt(i)).setGravity(gravitys[i]);
            }
        }
    }

    public OptionLabelView getLeftLabel() {
        return left;
    }

    public OptionLabelView getMiddleLabel() {
        return middle;
    }

    public OptionLabelView getRightLabel() {
        return right;
    }

    public OptionLabelView getCurrentLabel() {
        return currentLabel;
    }

    /**
     * Only stores the mode, which is read on the next click; labels that are already selected are
     * not reset.
     */
    public void bindOnlyState(@OptionsBinder int binder) {
        currenBinder = binder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Lets the anonymous click handler pass this view, since this inside the handler refers to the
     * handler.
     */
    public SearchTopOptionsView getSearchTopOptionsView() {
        return this;
    }

    /**
     * Limits bindOnlyState arguments, as checked by lint, to the four binder constants.
     */
    @IntDef({
            BINDER_BOTH, BINDER_LEFT_MIDDLE, BINDER_LEFT_RIGHT, BINDER_MIDDLE_RIGHT
    })
    public @interface OptionsBinder {
    }

    /**
     * Each callback gets this bar as parent and the clicked label, after the other labels have
     * been reset.
     */
    public interface OnItemClickListener {
        void leftClick(ViewGroup parent, OptionLabelView optionLabelView);

        void middleClick(ViewGroup parent, OptionLabelView optionLabelView);

        void rightClick(ViewGroup parent, OptionLabelView optionLabelView);
    }
}
