/*
 * A search keyword panel that shows persisted history tags and "guess" suggestion tags in two
 * FlowLayouts. init inflates and binds the views, then fills the guess flow with eight fixed
 * strings. initHistory(key) loads the stored list from MmkvUtil and calls flow() to rebuild the
 * history tags. addHistory, the per-tag delete and the clear button each change mHistory, write it
 * back under the same key and call flow() again. Every tag click goes through the shared listener
 * field, and every setOnClickListener call is handed to AopAspect's around advice together with a
 * join point and a closure that performs the real call.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.lanriza.kit.utils.MmkvUtil;
import com.ttpai.track.AopAspect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchKeyWordLayout extends ConstraintLayout {
    /**
     * There is one join point descriptor per setOnClickListener call site: 0 is the built-in guess
     * tags, 1 the clear button, 2 the history delete icons, 3 the history tags and 4 the replaced
     * guess tags. The static initializer fills them before any constructor runs, so makeJP never
     * sees null.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    private static JoinPoint.StaticPart staticPart4 = null;

    @BindView(R.id.tv_history)
    TextView mTvHistory;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.flowlayout_guess)
    FlowLayout mFlowLayoutSupport;
    @BindView(R.id.del)
    ImageView mDelHistroy;
    @BindView(R.id.tv_guess)
    TextView tv_guess;
    /**
     * The list is ordered most recent first. It stays null until initHistory finds a stored list
     * or addHistory or the clear button creates one. This same list object is what gets written to
     * MmkvUtil.
     */
    List<String> mHistory;
    /**
     * This is the storage key set by initHistory. While it is empty, addHistory does nothing.
     */
    String mKeyOfkeyWord;
    View.OnClickListener onClickListener;
    /**
     * Every tag view shares this one listener, and it reads onClickListener at click time. So
     * setFlowClick also affects tags built earlier. With no target set, clicks are ignored.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClickListener != null)
                onClickListener.onClick(v);
        }
    };

    static {
        initJoinPoints();
    }

    // Join point descriptors for the click-listener calls routed through AopAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchKeyWordLayout.java", SearchKeyWordLayout.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 85);
        // This descriptor alone names ImageView as the declaring type, matching the clear button's
        // field type.
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 88);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 116);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 120);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 192);
    }

    public SearchKeyWordLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchKeyWordLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once per instance.
     */
    public SearchKeyWordLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        try {
            // The layout must be inflated into this view before ButterKnife.bind, because the
            // binding looks up the required ids among these children and throws if any is missing.
            inflate(getContext(), R.layout.view_search_keyword_layout, this);
            ButterKnife.bind(this);
            // Both flows use the dp_20 dimension, converted to whole pixels, for row and child
            // spacing.
            mFlowLayout.setRowSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
            mFlowLayout.setChildSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
            mFlowLayoutSupport.setRowSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
            mFlowLayoutSupport.setChildSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
            List<String> restaurant = new ArrayList<>();
            restaurant.add(getResources().getString(R.string.milk_tea));
            restaurant.add(getResources().getString(R.string.fried_chicken));
            restaurant.add(getResources().getString(R.string.dessert));
            restaurant.add(getResources().getString(R.string.bbq));
            restaurant.add(getResources().getString(R.string.seafood));
            restaurant.add(getResources().getString(R.string.sichuan_cuisine));
            restaurant.add(getResources().getString(R.string.hunan_cuisine));
            restaurant.add(getResources().getString(R.string.guangdong_cuisine));

            for (int i = 0; i < restaurant.size(); i++) {
                // The view is inflated with a null parent; its layout params are then set when
                // FlowLayout.addView attaches it.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_tag, null);
                TextView textView = view.findViewById(R.id.tv);
                textView.setText(restaurant.get(i));
                // The tag holds the displayed text, so the click receiver can read the keyword
                // from v.getTag().
                view.setTag(textView.getText().toString());
                View.OnClickListener tagListener = this.listener;
                JoinPoint point = Factory.makeJP(staticPart0, this, view, tagListener);
                // The array order (layout, view, listener, join point) must match the casts in the
                // closure's run, or a ClassCastException follows when the advice proceeds.
                Object[] state = {this, view, tagListener, point};
                // The advice receives the closure and the listener. The view only gets its
                // listener when the closure runs.
                AopAspect.aspectOf().setOnClickListenerAround(new SearchKeyWordLayout$AjcClosure1(state).linkClosureAndJoinPoint(4112),
                        tagListener);
                mFlowLayoutSupport.addView(view);
            }
            // This empties the list in place, or creates an empty one, and persists it. flow()
            // then hides the history title, flow and button, because flowData returns false for an
            // empty list.
            View.OnClickListener clearListener = v -> {
                if (mHistory != null) {
                    mHistory.clear();
                } else {
                    mHistory = new ArrayList<>();
                }
                MmkvUtil.put(mKeyOfkeyWord, (Serializable) mHistory);
                flow();
            };
            JoinPoint point = Factory.makeJP(staticPart1, this, mDelHistroy, clearListener);
            Object[] state = {this, mDelHistroy, clearListener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new SearchKeyWordLayout$AjcClosure3(state).linkClosureAndJoinPoint(4112),
                    clearListener);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * This is the real listener attachment, reached only through
     * SearchKeyWordLayout$AjcClosure1.run; the layout and join point arguments are not used.
     */
    static final void setOnClickListener_aroundBody0(SearchKeyWordLayout layout, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(SearchKeyWordLayout layout, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * The stored value is cast to List<String>. If nothing is stored under the key, mHistory stays
     * null and flow() hides the history section.
     */
    public void initHistory(String key) {
        mKeyOfkeyWord = key;
        mHistory = (List<String>) MmkvUtil.getSerializable(key);
        flow();
    }

    /**
     * Worked example: with history [a, b, c], addHistory("c") removes index 2 and reinserts it,
     * giving [c, a, b]; addHistory("d") then gives [d, c, a, b]. The list has no size cap.
     */
    public void addHistory(String word) {
        if (TextUtils.isEmpty(mKeyOfkeyWord) || TextUtils.isEmpty(word)) return;
        if (mHistory == null) {
            mHistory = new ArrayList<>();
        }
        if (mHistory.contains(word)) {
            mHistory.add(0, mHistory.remove(mHistory.indexOf(word)));
        } else {
            mHistory.add(0, word);
        }
        MmkvUtil.put(mKeyOfkeyWord, (Serializable) mHistory);
        flow();
    }

    /**
     * The title, the tag flow and the clear button are shown or hidden together, based only on
     * whether flowData built any tags.
     */
    void flow() {
        boolean bool = flowData(mFlowLayout, mHistory);
        mTvHistory.setVisibility(bool ? VISIBLE : GONE);
        mFlowLayout.setVisibility(bool ? VISIBLE : GONE);
        mDelHistroy.setVisibility(bool ? VISIBLE : GONE);
    }

    /**
     * A null layout, a null list or an empty list returns false before removeAllViews. In that
     * case the old tag views stay in place and are only hidden by flow(). Otherwise all tags are
     * rebuilt from data.
     */
    boolean flowData(FlowLayout flowLayout, List<String> data) {
        try {
            if (flowLayout == null || data == null || data.size() <= 0) return false;
            flowLayout.removeAllViews();
            // One delete listener serves every icon. The icon's tag names the word, and
            // List.remove(Object) drops its first equal entry; the listener then persists the list
            // and rebuilds all tags.
            View.OnClickListener del = v -> {
                String value = ((String) v.getTag());
                mHistory.remove(value);
                MmkvUtil.put(mKeyOfkeyWord, (Serializable) mHistory);
                flow();
            };
            for (int i = 0; i < data.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_tag, null);
                View del2 = view.findViewById(R.id.del);
                // Only history tags make the delete icon visible; guess tags keep the layout's own
                // visibility for it.
                del2.setVisibility(VISIBLE);
                del2.setTag(data.get(i));
                // The delete icon's join point uses staticPart2, and the tag's own join point
                // below uses staticPart3.
                JoinPoint delPoint = Factory.makeJP(staticPart2, this, del2, del);
                Object[] delState = {this, del2, del, delPoint};
                AopAspect.aspectOf().setOnClickListenerAround(new SearchKeyWordLayout$AjcClosure5(delState)
                        .linkClosureAndJoinPoint(4112), del);
                TextView textView = view.findViewById(R.id.tv);
                textView.setText(data.get(i));
                view.setTag(textView.getText().toString());
                View.OnClickListener tagListener = this.listener;
                JoinPoint tagPoint = Factory.makeJP(staticPart3, this, view, tagListener);
                Object[] tagState = {this, view, tagListener, tagPoint};
                AopAspect.aspectOf().setOnClickListenerAround(new SearchKeyWordLayout$AjcClosure7(tagState)
                        .linkClosureAndJoinPoint(4112), tagListener);
                flowLayout.addView(view);
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody4(SearchKeyWordLayout layout, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody6(SearchKeyWordLayout layout, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * This only stores the target. The shared listener forwards each tag click to it, so a later
     * call replaces the earlier target for all tags.
     */
    public void setFlowClick(OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * This hides the guess label and flow; their tag views are kept.
     */
    public void setGuessInvisible() {
        tv_guess.setVisibility(GONE);
        mFlowLayoutSupport.setVisibility(GONE);
    }

    /**
     * Existing guess tags, including the eight built in init, are removed first. A null list
     * throws a NullPointerException at size().
     */
    public void setGuessSearchTags(List<String> restaurant) {
        try {
            mFlowLayoutSupport.removeAllViews();
            for (int i = 0; i < restaurant.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_search_tag, null);
                TextView textView = view.findViewById(R.id.tv);
                textView.setText(restaurant.get(i));
                view.setTag(textView.getText().toString());
                View.OnClickListener tagListener = this.listener;
                JoinPoint point = Factory.makeJP(staticPart4, this, view, tagListener);
                Object[] state = {this, view, tagListener, point};
                AopAspect.aspectOf().setOnClickListenerAround(new SearchKeyWordLayout$AjcClosure9(state).linkClosureAndJoinPoint(4112),
                        tagListener);
                mFlowLayoutSupport.addView(view);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This is the real attachment for replaced guess tags, reached only through
     * SearchKeyWordLayout$AjcClosure9.run.
     */
    static final void setOnClickListener_aroundBody8(SearchKeyWordLayout layout, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
