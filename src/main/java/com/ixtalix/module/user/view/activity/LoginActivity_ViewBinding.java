/*
 * Binds the views of the LoginActivity layout to the activity's fields and routes seven clickable
 * views to its click methods. The constructor finds each view by id, checks its type, assigns it
 * to the target and, for clickable ones, keeps a private reference and sets a debouncing listener.
 * unbind nulls every target field, then uses the private references to detach each listener, and
 * finally nulls target. A second unbind throws. Each listener captures target, so it calls the
 * activity's package-private handlers directly.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Together with the six fields below, these keep the clickable views so unbind can remove their
   * listeners after the target fields are cleared.
   */
  private View ivCloseView;

  private View btnLoginView;

  private View tvRequestView;

  private View tvPasswordView;

  private View tvRegView;

  private View tvCodeView;

  private View tvForgetView;

  /**
   * Any missing id throws during the lookup, so construction fails before later views are bound.
   * The order of lookups has no other effect.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view bound to a click method is found untyped first, so the same reference serves both the
    // cast field and the listener.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clickClose'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // Debounced, so a quick second tap on close does not call clickClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickLogin'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // Routes taps to clickLogin, which picks the code or password path based on the activity's
    // mode flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // Views without a click method are looked up and cast in one call and keep no extra reference.
    target.ll_code = finder.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.et_mobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_request, "field 'tv_request' and method 'clickRequest'");
    target.tv_request = finder.castView(view, R.id.tv_request, "field 'tv_request'", TextView.class);
    tvRequestView = view;
    // Routes taps to clickRequest, which validates the number and starts the countdown and code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRequest();
      }
    });
    target.view_bottom_code = finder.findRequiredViewAsType(source, R.id.view_bottom_code, "field 'view_bottom_code'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tv_password' and method 'clickPassword'");
    target.tv_password = finder.castView(view, R.id.tv_password, "field 'tv_password'", TextView.class);
    tvPasswordView = view;
    // Switches the activity to password mode; tv_code below switches it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'tv_reg' and method 'clickReg'");
    target.tv_reg = finder.castView(view, R.id.tv_reg, "field 'tv_reg'", TextView.class);
    tvRegView = view;
    // Opens registration through clickReg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReg();
      }
    });
    // The password mode inputs are bound here; their visibility is toggled by showCodeUI and
    // showPasswordUI.
    target.ll_password = finder.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.view_bottom_password = finder.findRequiredViewAsType(source, R.id.view_bottom_password, "field 'view_bottom_password'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'clickCode'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'clickForget'");
    target.tv_forget = finder.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    tvForgetView = view;
    // Opens password recovery through clickForget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForget();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field set in the constructor is cleared, so the activity no longer holds the
    // views after unbinding.
    target.iv_close = null;
    target.btn_login = null;
    target.ll_code = null;
    target.et_mobile = null;
    target.et_code = null;
    target.tv_request = null;
    target.view_bottom_code = null;
    target.tv_password = null;
    target.tv_reg = null;
    target.ll_password = null;
    target.et_phone = null;
    target.et_password = null;
    target.view_bottom_password = null;
    target.tv_code = null;
    target.tv_forget = null;

    // Each listener is removed through the kept reference, so the view no longer holds the target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRequestView.setOnClickListener(null);
    tvRequestView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;

    // Nulled last; only this marks the binding cleared for the guard above.
    this.target = null;
  }
}
