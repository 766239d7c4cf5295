/*
 * Looks up the four password-screen views by id, assigns them to the activity's fields and nulls
 * them on unbind. A second unbind throws because the target reference is cleared first.
 */
package com.dorrovik.mall.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class UpdatePassdActivity_ViewBinding implements Unbinder {
  private UpdatePassdActivity target;

  public UpdatePassdActivity_ViewBinding(UpdatePassdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, makes the lookup fail and name the field, so these
   * ids must stay in the layout the activity loads.
   */
  public UpdatePassdActivity_ViewBinding(UpdatePassdActivity target, View source) {
    this.target = target;

    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'mEtOld'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'mEtNew'", EditText.class);
    target.mEtNewSure = Utils.findRequiredViewAsType(source, R.id.et_new_sure, "field 'mEtNewSure'", EditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", Button.class);
  }

  @Override
  public void unbind() {
    UpdatePassdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOld = null;
    target.mEtNew = null;
    target.mEtNewSure = null;
    target.mBtn = null;
  }
}
