/*
 * Binds twelve views of a RegisterActivity layout into that activity's fields, and clears them
 * again, as a butterknife Unbinder. The constructor looks up each view by id in a source view and
 * assigns it straight to the target's field. unbind nulls the same fields and drops the target
 * reference, so it can run only once per binding.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.android.ui.SendCodeView;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.lanriza.kit.widget.BubbleLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The one-argument form uses the activity window's decor view as the source, so the activity's
   * content must already be set or the lookups below fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view is not of the given class. A layout edit that drops or retypes any of these ids therefore
   * breaks binding at once.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_passd, "field 'etPassword'", EditText.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_passd_sure, "field 'etPasswordSure'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etCode'", EditText.class);
    target.sendCodeView = Utils.findRequiredViewAsType(source, R.id.sendCodeView, "field 'sendCodeView'", SendCodeView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mIvCheck'", ImageView.class);
    target.mBtRegister = Utils.findRequiredViewAsType(source, R.id.login, "field 'mBtRegister'", Button.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvProtocol1 = Utils.findRequiredViewAsType(source, R.id.protocol1, "field 'mTvProtocol1'", TextView.class);
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
    target.areaCodeView = Utils.findRequiredViewAsType(source, R.id.areaCodeLayout, "field 'areaCodeView'", AreaCodeView.class);
    target.ivBubbleDelete = Utils.findRequiredViewAsType(source, R.id.ivBubbleDelete, "field 'ivBubbleDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw
    // rather than pass silently.
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.etCode = null;
    target.sendCodeView = null;
    target.mIvCheck = null;
    target.mBtRegister = null;
    target.mTvProtocol = null;
    target.mTvProtocol1 = null;
    target.bubbleLayout = null;
    target.areaCodeView = null;
    target.ivBubbleDelete = null;
  }
}
