/*
 * Finds BookingActivity's advert image and three input fields in source, and wires debounced click
 * listeners to clickAd and clickBooking. unbind clears these fields and listeners and throws if
 * called twice.
 */
package com.ixtalix.module.home.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class BookingActivity_ViewBinding<T extends BookingActivity> implements Unbinder {
  protected T target;

  private View ivAdView;

  private View btnBookingView;

  public BookingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'clickAd'");
    target.iv_ad = finder.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAd();
      }
    });
    target.et_building = finder.findRequiredViewAsType(source, R.id.et_building, "field 'et_building'", EditText.class);
    target.et_square = finder.findRequiredViewAsType(source, R.id.et_square, "field 'et_square'", EditText.class);
    target.et_mobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // The booking button has no field in the activity; the view is kept here only so its listener
    // can be detached in unbind.
    view = finder.findRequiredView(source, R.id.btn_booking, "method 'clickBooking'");
    btnBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
  }

  /**
   * After this call the activity's input fields are null, so clickBooking must not run after
   * unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_ad = null;
    target.et_building = null;
    target.et_square = null;
    target.et_mobile = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
    btnBookingView.setOnClickListener(null);
    btnBookingView = null;

    this.target = null;
  }
}
