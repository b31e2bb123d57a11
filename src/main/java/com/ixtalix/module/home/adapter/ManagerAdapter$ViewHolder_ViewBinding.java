/*
 * Looks up the six views of a ManagerAdapter row by resource id into the holder's fields, and
 * nulls every one of them on unbind.
 */
package com.ixtalix.module.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class ManagerAdapter$ViewHolder_ViewBinding<T extends ManagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ManagerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookups are required, so a missing id or a view of the wrong class stops construction,
    // and the error message names the field.
    target.ll_manager = finder.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
    target.iv_manager = finder.findRequiredViewAsType(source, R.id.iv_manager, "field 'iv_manager'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_desc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_ex = finder.findRequiredViewAsType(source, R.id.tv_ex, "field 'tv_ex'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, only the first unbind succeeds and any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_manager = null;
    target.iv_manager = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.tv_desc = null;
    target.tv_ex = null;

    this.target = null;
  }
}
