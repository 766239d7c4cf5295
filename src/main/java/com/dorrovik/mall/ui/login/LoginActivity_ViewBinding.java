/*
 * Binds the login screen's views into the activity's fields and clears them again on unbind.
 * Unlike the forgot-password binding, it sets no click listeners and routes nothing through the
 * tracking aspect.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.lanriza.kit.widget.BubbleLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up every id from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, which stops the rest of the binding.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_passd, "field 'etPassword'", EditText.class);
    // Fetched as a plain View with no type check, so any view type with this id is accepted.
    target.backView = Utils.findRequiredView(source, R.id.backView, "field 'backView'");
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
    target.areaCodeView = Utils.findRequiredViewAsType(source, R.id.areaCodeView, "field 'areaCodeView'", AreaCodeView.class);
    target.ivBubbleDelete = Utils.findRequiredViewAsType(source, R.id.ivBubbleDelete, "field 'ivBubbleDelete'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.consumerComplaintServerLayout = Utils.findRequiredViewAsType(source, R.id.consumer_complaint_server_layout, "field 'consumerComplaintServerLayout'", ViewGroup.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mIvCheck'", ImageView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvProtocol1 = Utils.findRequiredViewAsType(source, R.id.protocol1, "field 'mTvProtocol1'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of an activity this
    // binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call fails at the guard above.
    this.target = null;

    target.etMobile = null;
    target.etPassword = null;
    target.backView = null;
    target.bubbleLayout = null;
    target.areaCodeView = null;
    target.ivBubbleDelete = null;
    target.login = null;
    target.consumerComplaintServerLayout = null;
    target.mIvCheck = null;
    target.mTvProtocol = null;
    target.mTvProtocol1 = null;
  }
}
