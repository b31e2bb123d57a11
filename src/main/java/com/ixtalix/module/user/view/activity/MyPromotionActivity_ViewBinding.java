/*
 * Fills MyPromotionActivity's counter texts, empty-state layout, level icons, connectors, refresh
 * layout and list from the inflated layout. It also routes clicks on fl_back and tv_rule to
 * clickBack and clickRule. Each lookup uses ButterKnife's required lookup, which throws when an id
 * is missing or has the wrong type. unbind clears every field and removes both click listeners,
 * and it may run only once.
 */
package com.ixtalix.module.user.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class MyPromotionActivity_ViewBinding<T extends MyPromotionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners from these exact views after the activity's fields
   * have been cleared.
   */
  private View viewFlBack;

  private View viewTvRule;

  public MyPromotionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_unactive = finder.findRequiredViewAsType(source, R.id.tv_unactive, "field 'tv_unactive'", TextView.class);
    target.tv_active = finder.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_used = finder.findRequiredViewAsType(source, R.id.tv_used, "field 'tv_used'", TextView.class);
    target.rl_empty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click method: the view is found once, cast for the
    // field, and then given the listener.
    view = finder.findRequiredView(source, R.id.fl_back, "field 'fl_back' and method 'clickBack'");
    target.fl_back = finder.castView(view, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
    viewFlBack = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'clickRule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule();
      }
    });
    target.one = finder.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = finder.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = finder.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    target.four = finder.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
    target.five = finder.findRequiredViewAsType(source, R.id.five, "field 'five'", ImageView.class);
    // The connectors are plain Views, so they are stored without a type cast.
    target.v1 = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = finder.findRequiredView(source, R.id.v4, "field 'v4'");
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null only after a full clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_unactive = null;
    target.tv_active = null;
    target.tv_used = null;
    target.rl_empty = null;
    target.fl_back = null;
    target.tv_rule = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.refresh = null;
    target.rv = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity, so the views no longer keep it reachable.
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;

    this.target = null;
  }
}
