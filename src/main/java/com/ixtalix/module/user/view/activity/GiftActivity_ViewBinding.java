/*
 * Binds the views of a GiftActivity layout to the activity's fields and wires two click handlers,
 * then undoes all of it in unbind. The constructor looks up each view by id, checks its type and
 * stores it on the target. For btn and tv_prize it also keeps its own reference, so unbind can
 * still detach the listeners after the target fields are nulled. unbind is meant to run once: it
 * nulls target, and a second call throws.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.ixtalix.common.customview.AutoScrollViewPager;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GiftActivity_ViewBinding<T extends GiftActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is how unbind tells that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.btn because unbind nulls the target fields before it removes the
   * listeners.
   */
  private View btnView;

  private View tvPrizeView;

  public GiftActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    View view;
    // The description string only goes into the error ButterKnife raises when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'clickBtn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // Taps go to clickBtn through ButterKnife's debouncing listener, which ignores rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_prize, "field 'tv_prize' and method 'clickPrize'");
    target.tv_prize = finder.castView(view, R.id.tv_prize, "field 'tv_prize'", TextView.class);
    tvPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrize();
      }
    });
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.rv_activities = finder.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.btn = null;
    target.tv_prize = null;
    target.et_code = null;
    target.rv_activities = null;

    // Clearing the listener drops the anonymous class, which still holds a reference to the target
    // activity.
    btnView.setOnClickListener(null);
    btnView = null;
    tvPrizeView.setOnClickListener(null);
    tvPrizeView = null;

    this.target = null;
  }
}
