/*
 * A rounded search bar with two modes. By default, a click on the overlay view opens
 * SearchActivity with the current searchType. After setEditable, the overlay is hidden and the
 * EditText accepts input through a TextLimitSpaceWatcher. The other methods forward editor
 * actions, the hint and the keyword to the EditText, and the overlay's listener is attached
 * through AopAspect's around advice with a closure.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.SearchActivity;
import com.dorrovik.mall.behavior.TextChanger;
import com.lanriza.kit.behavior.TextLimitSpaceWatcher;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchLayout extends ConstraintLayout {
    private static JoinPoint.StaticPart staticPart0 = null;
    @BindView(R.id.textView5)
    EditText editText;
    @BindView(R.id.view)
    View view;
    TextLimitSpaceWatcher mWatcher;

    /**
     * The value is read at click time, so setSearchType still takes effect after init.
     */
    int searchType = 0;

    static {
        initJoinPoints();
    }

    // Join point descriptor for the click-listener call routed through AopAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchLayout.java", SearchLayout.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 53);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchLayout(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        try {
            // The layout must be inflated before ButterKnife.bind, which needs the child ids
            // present.
            inflate(getContext(), R.layout.view_search_layout, this);
            ButterKnife.bind(this);
            setBackgroundResource(R.drawable.bg_solid_white_r32);
            // The lambda reads searchType when clicked, not when it is created.
            View.OnClickListener listener = v -> SearchActivity.start(v.getContext(), searchType);
            JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
            Object[] state = {this, view, listener, point};
            // The overlay only receives its listener when the advice runs the closure.
            AopAspect.aspectOf().setOnClickListenerAround(new SearchLayout$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody0(SearchLayout layout, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener){
        // A null listener is ignored, which leaves any existing editor action listener in place.
        if(listener!=null){
            editText.setOnEditorActionListener(listener);
        }
    }

    /**
     * Hiding the overlay lets touches reach the EditText. Each call creates a new watcher and adds
     * it, so calling twice leaves two watchers attached.
     */
    public void setEditable() {
        view.setVisibility(GONE);
        editText.setEnabled(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        mWatcher = new TextLimitSpaceWatcher(editText);
        editText.addTextChangedListener(mWatcher);
    }

    /**
     * mWatcher is created only in setEditable, so this must be called after it.
     */
    public void setTextChanger(TextChanger changer) {
        if (changer != null) {
            mWatcher.setTextChanger(changer);
        }
    }

    public String getKeyword() {
        return editText.getText().toString();
    }

    /**
     * A null or empty keyword leaves the current text unchanged. Otherwise the cursor moves to the
     * end, for example to 3 for "tea".
     */
    public void setEditKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        editText.setText(keyword);
        editText.setSelection(keyword.length());
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchHint(String keyword){
        editText.setHint(keyword);
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
