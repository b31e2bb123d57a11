/*
 * Binds the RecyclerView with id rv into the activity's rv field, and the constructor fails with
 * the given field description if that view is missing. unbind clears the field and the target, so
 * a second call throws.
 */
package com.ixtalix.module.construction.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class CallActivity_ViewBinding<T extends CallActivity> implements Unbinder {
  protected T target;

  public CallActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
