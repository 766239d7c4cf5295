/*
 * Base screen for editing one text value. Subclasses supply textChanged and save, and the layout
 * provides the edit field, the button and a start label. The button starts disabled and is
 * disabled again whenever the text becomes empty; nothing in this class enables it. A click calls
 * save, and subclasses pass their result to setResult, which reports the finish to the aspect and
 * closes the screen.
 */
package com.dorrovik.mall.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class EditActivity extends CustomToolBarActivity {
  private static JoinPoint.StaticPart staticPart0;

  @BindView(R.id.et_old) protected EditText mEdit;
  @BindView(R.id.btn) protected Button mBtn;

  /**
   * Current user, taken from DataStore in initView and null before that.
   */
  protected Me me;

  @BindView(R.id.tv_start)
  protected TextView mTvStart;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("EditActivity.java", EditActivity.class);
    staticPart0 = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.EditActivity", "", "", "", "void"), 96);
  }

  public abstract void textChanged(final CharSequence s);

  public abstract void save();

  @Override public int getLayoutResID() {
    return R.layout.activity_edit;
  }

  @Override public void initView() {
    me = DataStore.getInstance().getMe();
    mBtn.setEnabled(false);
    mEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable editable) {
        // textChanged runs first, so if a subclass enables the button there, the empty-text check
        // just after still disables it.
        textChanged(editable);
        if (editable == null || editable.length() == 0) {
          mBtn.setEnabled(false);
        }
      }
    });
  }

  @Override public void initData() {

  }

  @OnClick(R.id.btn) void onClick(View view) {
    // The id check guards the shared handler, which the binding attaches only to R.id.btn.
    if (view.getId() == R.id.btn) {
      save();
    }
  }

  /**
   * Always reports RESULT_OK with the given data, then notifies the aspect and finishes the
   * screen.
   */
  protected void setResult(Intent data) {
    try {
      setResult(RESULT_OK, data);
      JoinPoint point = Factory.makeJP(staticPart0, this, this);
      AopAspect.aspectOf().onFinish(point);
      finish();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override public int getStatusColor() {
    return R.color.white;
  }

  @Override
  public boolean isStatusDark() {
    return true;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
