package com.lanriza.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ConstraintLayout base for compound views. Every constructor calls {@link #init()}, which
 * inflates {@link #getLayoutId()} into this view, binds the subclass's ButterKnife fields (through
 * its hand-written _ViewBinding) and then calls {@link #initData()}.
 * <p>
 * init() runs inside the super constructor, so subclass field initialisers run after it: fields
 * that initData() fills must not also have an initialiser.
 */
public abstract class MGConstraintLayout extends ConstraintLayout {

    protected Unbinder mUnbinder;

    public MGConstraintLayout(Context context) {
        super(context);
        init();
    }

    public MGConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MGConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MGConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the content, binds the views and calls initData. Subclasses that override it must
     * call super.init() first.
     */
    protected void init() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        mUnbinder = ButterKnife.bind(this);
        initData();
    }

    /**
     * The layout inflated as this view's content, or 0 for none.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Called once after the views are bound.
     */
    protected abstract void initData();
}
