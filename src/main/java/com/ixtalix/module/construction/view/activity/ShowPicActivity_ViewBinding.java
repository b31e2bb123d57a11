/*
 * Binds the HackyViewPager with id viewPager into the activity's viewPager field, and the
 * constructor fails with the given field description if that view is missing. unbind clears both
 * the field and the target, so a second call throws.
 */
package com.ixtalix.module.construction.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.ixtalix.common.customview.HackyViewPager;

public class ShowPicActivity_ViewBinding<T extends ShowPicActivity> implements Unbinder {
  protected T target;

  public ShowPicActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
