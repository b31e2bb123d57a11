/*
 * Connects ConstructionFragment's annotated fields and click methods to views found in a source.
 * The constructor looks each id up, casts it and stores it on the fragment, then sets debouncing
 * click listeners for the service icon and the login text. unbind reverses this and may run only
 * once.
 */
package com.ixtalix.module.construction.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class ConstructionFragment_ViewBinding<T extends ConstructionFragment> implements Unbinder {
  protected T target;

  private View ivServiceView;

  private View tvLoginView;

  /**
   * Each findRequired call throws an exception naming the field when the id is absent or of
   * another type, so a layout without any one of these views cannot bind.
   */
  public ConstructionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.view_content = finder.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
    target.view_nodata = finder.findRequiredViewAsType(source, R.id.view_nodata, "field 'view_nodata'", LinearLayout.class);
    target.view_nologin = finder.findRequiredViewAsType(source, R.id.view_nologin, "field 'view_nologin'", ScrollView.class);
    target.rl_nologin = finder.findRequiredViewAsType(source, R.id.rl_nologin, "field 'rl_nologin'", RelativeLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_service, "field 'iv_service' and method 'clickService'");
    target.iv_service = finder.castView(view, R.id.iv_service, "field 'iv_service'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners.
    ivServiceView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls clickService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'clickLogin'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_content = null;
    target.view_nodata = null;
    target.view_nologin = null;
    target.rl_nologin = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.iv_service = null;
    target.tv_login = null;

    // Listeners are removed because each captures target, which would keep the fragment reachable
    // from these views.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    this.target = null;
  }
}
