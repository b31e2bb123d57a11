/*
 * Connects HomeOldFragment to its layout. The constructor finds each required view in source,
 * stores it in the fragment's field, and for six of those views attaches a click listener that
 * calls the matching fragment method. The six clickable views are also kept here so that unbind
 * can detach their listeners. unbind reverses all of this by nulling the fragment's fields and
 * this binding's own references, and it can succeed only once.
 */
package com.ixtalix.module.home.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class HomeOldFragment_ViewBinding<T extends HomeOldFragment> implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the binding as already undone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on. The fragment's
   * typed fields are nulled first, so they cannot serve that purpose.
   */
  private View ivAdView;

  private View llTechnicsView;

  private View llMaterialView;

  private View llInquireView;

  private View rlDesignerView;

  private View rlManagerView;

  public HomeOldFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'clickAd'");
    // castView checks that the found view is an ImageView before the field is set.
    target.iv_ad = finder.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    ivAdView = view;
    // A debouncing listener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls clickAd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAd();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_technics, "field 'll_technics' and method 'clickTechnics'");
    target.ll_technics = finder.castView(view, R.id.ll_technics, "field 'll_technics'", LinearLayout.class);
    llTechnicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTechnics();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_material, "field 'll_material' and method 'clickMaterial'");
    target.ll_material = finder.castView(view, R.id.ll_material, "field 'll_material'", LinearLayout.class);
    llMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMaterial();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_inquire, "field 'll_inquire' and method 'clickInquire'");
    target.ll_inquire = finder.castView(view, R.id.ll_inquire, "field 'll_inquire'", LinearLayout.class);
    llInquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInquire();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_designer, "field 'rl_designer' and method 'clickDesigner'");
    target.rl_designer = finder.castView(view, R.id.rl_designer, "field 'rl_designer'", RelativeLayout.class);
    rlDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesigner();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_manager, "field 'rl_manager' and method 'clickManager'");
    target.rl_manager = finder.castView(view, R.id.rl_manager, "field 'rl_manager'", RelativeLayout.class);
    rlManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManager();
      }
    });
    // The two lists have no click handler, so no reference to them is kept here; each is found and
    // cast in a single call.
    target.rv_activities = finder.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    target.rv_cases = finder.findRequiredViewAsType(source, R.id.rv_cases, "field 'rv_cases'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the views be collected after the view is destroyed, even though
    // the fragment itself lives on.
    target.iv_ad = null;
    target.ll_technics = null;
    target.ll_material = null;
    target.ll_inquire = null;
    target.rl_designer = null;
    target.rl_manager = null;
    target.rv_activities = null;
    target.rv_cases = null;

    // The listeners capture target, so they are removed from each view before the reference to
    // that view is dropped.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    llTechnicsView.setOnClickListener(null);
    llTechnicsView = null;
    llMaterialView.setOnClickListener(null);
    llMaterialView = null;
    llInquireView.setOnClickListener(null);
    llInquireView = null;
    rlDesignerView.setOnClickListener(null);
    rlDesignerView = null;
    rlManagerView.setOnClickListener(null);
    rlManagerView = null;

    // Cleared last, so the guard above trips only on a call after this one.
    this.target = null;
  }
}
