/*
 * Fills the two view fields of an AdsAdapter holder by resource id, and sets them back to null on
 * unbind.
 */
package com.ixtalix.module.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class AdsAdapter$ViewHolder_ViewBinding<T extends AdsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AdsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view is another class, and
    // the error message names the field.
    target.rl_item = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.iv_ad = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, so only the first unbind succeeds and a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_item = null;
    target.iv_ad = null;

    this.target = null;
  }
}
