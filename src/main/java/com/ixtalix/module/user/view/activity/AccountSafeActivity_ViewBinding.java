/*
 * Binds the two rows of AccountSafeActivity. Each row is found by id, cast to LinearLayout into
 * the activity's field, and given a debounced listener that calls clickChange or clickUpdate. The
 * same views are kept in changeView and updateView so unbind can remove the listeners. unbind
 * clears target last, so a repeat call throws IllegalStateException.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class AccountSafeActivity_ViewBinding<T extends AccountSafeActivity> implements Unbinder {
  protected T target;

  private View changeView;

  private View updateView;

  public AccountSafeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup or the cast fails with the quoted description when the id is missing or the view
    // is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'clickChange'");
    target.ll_change = finder.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'clickUpdate'");
    target.ll_update = finder.castView(view, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_change = null;
    target.ll_update = null;

    // Listeners are removed through the kept views, which stay usable after the activity's fields
    // are nulled above.
    changeView.setOnClickListener(null);
    changeView = null;
    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
