/*
 * Fills a CaseAdapter.ViewHolder's image, title, type and row fields from the inflated row by id,
 * and nulls them all on unbind.
 */
package com.ixtalix.module.discovery.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class CaseAdapter$ViewHolder_ViewBinding<T extends CaseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CaseAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is absent from the item layout or has the wrong class, so
    // item_view_case must provide all four.
    target.rl_item = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.iv_case = finder.findRequiredViewAsType(source, R.id.iv_case, "field 'iv_case'", ImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_item = null;
    target.iv_case = null;
    target.tv_title = null;
    target.tv_type = null;

    this.target = null;
  }
}
