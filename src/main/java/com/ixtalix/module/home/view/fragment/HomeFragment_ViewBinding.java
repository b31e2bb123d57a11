/*
 * Binds each annotated view of the home fragment into its fields. It also attaches debounced click
 * listeners that call the fragment's technics, material, product, view and special click methods.
 * Those five clickable views are also held here, so unbind can null the fragment's fields, detach
 * each listener and drop its own references. Construction performs all binding. unbind may follow
 * at most once, since it clears target and a second call throws IllegalStateException.
 */
package com.ixtalix.module.home.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.ixtalix.common.customview.AutoScrollViewPager;
import com.ixtalix.common.customview.ScrollViewExtend;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the four view fields
   * below.
   */
  private View llTechnicsView;

  private View llMaterialView;

  private View llProductView;

  private View tvViewView;

  private View tvSpecialView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout, using the quoted
    // description in its message.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollViewExtend.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    target.ovalLayout = finder.findRequiredViewAsType(source, R.id.ovalLayout, "field 'ovalLayout'", LinearLayout.class);
    View view;
    // The found view is cast into the field and also kept in view, so the listener attaches to
    // exactly the bound instance.
    target.ll_technics = finder.castView(view = finder.findRequiredView(source, R.id.ll_technics, "field 'll_technics' and method 'clickTechnics'"), R.id.ll_technics, "field 'll_technics'", LinearLayout.class);
    llTechnicsView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTechnics();
      }
    });
    target.ll_material = finder.castView(view = finder.findRequiredView(source, R.id.ll_material, "field 'll_material' and method 'clickMaterial'"), R.id.ll_material, "field 'll_material'", LinearLayout.class);
    llMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMaterial();
      }
    });
    target.ll_product = finder.castView(view = finder.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'clickProduct'"), R.id.ll_product, "field 'll_product'", LinearLayout.class);
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProduct();
      }
    });
    target.rv_activities = finder.findRequiredViewAsType(source, R.id.rv_activities, "field 'rv_activities'", RecyclerView.class);
    target.rv_strategy = finder.findRequiredViewAsType(source, R.id.rv_strategy, "field 'rv_strategy'", RecyclerView.class);
    target.rv_special = finder.findRequiredViewAsType(source, R.id.rv_special, "field 'rv_special'", RecyclerView.class);
    target.rv_cases = finder.findRequiredViewAsType(source, R.id.rv_cases, "field 'rv_cases'", RecyclerView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_view = finder.castView(view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view' and method 'clickView'"), R.id.tv_view, "field 'tv_view'", TextView.class);
    tvViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
    target.tv_special = finder.castView(view = finder.findRequiredView(source, R.id.tv_special, "field 'tv_special' and method 'clickSpecial'"), R.id.tv_special, "field 'tv_special'", TextView.class);
    tvSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpecial();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.viewPager = null;
    target.ovalLayout = null;
    target.ll_technics = null;
    target.ll_material = null;
    target.ll_product = null;
    target.rv_activities = null;
    target.rv_strategy = null;
    target.rv_special = null;
    target.rv_cases = null;
    target.tv_num = null;
    target.tv_view = null;
    target.tv_special = null;

    // Listeners are removed so the views no longer reach the fragment through the target captured
    // by the anonymous classes.
    llTechnicsView.setOnClickListener(null);
    llTechnicsView = null;
    llMaterialView.setOnClickListener(null);
    llMaterialView = null;
    llProductView.setOnClickListener(null);
    llProductView = null;
    tvViewView.setOnClickListener(null);
    tvViewView = null;
    tvSpecialView.setOnClickListener(null);
    tvSpecialView = null;

    // Clearing target last makes the next unbind call hit the check above.
    this.target = null;
  }
}
