/*
 * Butter Knife binding for EditBirthdayActivity. The constructor finds the date picker and button
 * by id in the given root, which defaults to the window's decor view, and writes them into the
 * activity's fields. unbind nulls those fields and refuses a second call.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class EditBirthdayActivity_ViewBinding implements Unbinder {
  private EditBirthdayActivity target;

  @UiThread
  public EditBirthdayActivity_ViewBinding(EditBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBirthdayActivity_ViewBinding(EditBirthdayActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or not a DatePicker; the description names the field in the
    // error.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'datePicker'", DatePicker.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.mBtn = null;
  }
}
