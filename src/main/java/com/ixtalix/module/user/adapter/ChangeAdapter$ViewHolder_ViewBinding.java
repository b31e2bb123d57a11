/*
 * Looks up the four row views of a ChangeAdapter.ViewHolder in the source and writes them into the
 * holder's fields. unbind sets each of those fields to null and then drops the target, so a
 * binding can be cleared only once.
 */
package com.ixtalix.module.user.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class ChangeAdapter$ViewHolder_ViewBinding<T extends ChangeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChangeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the source or its view is not of the
    // given class.
    target.ll_item = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", RelativeLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_amount = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has succeeded reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_item = null;
    target.tv_name = null;
    target.tv_amount = null;
    target.tv_date = null;

    this.target = null;
  }
}
