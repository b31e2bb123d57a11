/*
 * Connects UpdateUserInfoActivity's et_username field to its layout EditText with Butter Knife,
 * and clears it again on unbind.
 */
package com.ixtalix.module.user.view.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class UpdateUserInfoActivity_ViewBinding<T extends UpdateUserInfoActivity> implements Unbinder {
  protected T target;

  public UpdateUserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails with an error naming 'et_username' if the id is missing or the view is not an
    // EditText.
    target.et_username = finder.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_username = null;

    this.target = null;
  }
}
