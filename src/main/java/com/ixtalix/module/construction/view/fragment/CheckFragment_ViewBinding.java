/*
 * Butter Knife binding for CheckFragment. The constructor looks up R.id.rv_check in source as a
 * required LRecyclerView and stores it in rv_check, and unbind clears that field and the held
 * target.
 */
package com.ixtalix.module.construction.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CheckFragment_ViewBinding<T extends CheckFragment> implements Unbinder {
  protected T target;

  public CheckFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_check = finder.findRequiredViewAsType(source, R.id.rv_check, "field 'rv_check'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_check = null;

    this.target = null;
  }
}
