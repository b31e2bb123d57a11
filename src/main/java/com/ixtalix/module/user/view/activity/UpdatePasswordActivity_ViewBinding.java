/*
 * Binds UpdatePasswordActivity's button and two password fields from a source through Butter
 * Knife's Finder, and routes button clicks to clickBtn. unbind clears those fields and the click
 * listener. A second unbind throws because target has already been set to null.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnView;

  public UpdatePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used in Butter Knife's error when the view id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'clickBtn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    target.et_old = finder.findRequiredViewAsType(source, R.id.et_old, "field 'et_old'", EditText.class);
    target.et_new = finder.findRequiredViewAsType(source, R.id.et_new, "field 'et_new'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn = null;
    target.et_old = null;
    target.et_new = null;

    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
