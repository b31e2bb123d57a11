/*
 * Attaches all ten ChangeMobileActivity views in the order written. Plain views are found and cast
 * in one call. The four clickable ones (tv_request, tv_help, tv_newrequest, btn) are found, cast,
 * kept in fields and given debounced listeners that call the matching click method. Each lookup
 * throws, so binding stops at the first missing or wrongly typed view. unbind nulls all ten
 * fields, removes the four listeners and clears target.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class ChangeMobileActivity_ViewBinding<T extends ChangeMobileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove tv_request's listener; the other three view fields serve the
   * same purpose.
   */
  private View requestView;

  private View helpView;

  private View newRequestView;

  private View btnView;

  public ChangeMobileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_check = finder.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.et_mobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One local is reused for each clickable view. It is found untyped so it can be kept as a View
    // and cast separately for the field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_request, "field 'tv_request' and method 'clickRequest'");
    target.tv_request = finder.castView(view, R.id.tv_request, "field 'tv_request'", TextView.class);
    requestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRequest();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'clickHelp'");
    target.tv_help = finder.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    target.ll_new = finder.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.et_newmobile = finder.findRequiredViewAsType(source, R.id.et_newmobile, "field 'et_newmobile'", EditText.class);
    target.et_newcode = finder.findRequiredViewAsType(source, R.id.et_newcode, "field 'et_newcode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_newrequest, "field 'tv_newrequest' and method 'clickNewRequest'");
    target.tv_newrequest = finder.castView(view, R.id.tv_newrequest, "field 'tv_newrequest'", TextView.class);
    newRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNewRequest();
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'clickBtn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // clickBtn chooses the presenter call from the activity's buttonType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_check = null;
    target.et_mobile = null;
    target.et_code = null;
    target.tv_request = null;
    target.tv_help = null;
    target.ll_new = null;
    target.et_newmobile = null;
    target.et_newcode = null;
    target.tv_newrequest = null;
    target.btn = null;

    // Listeners are detached through the kept views, because the activity's fields were set to
    // null above.
    requestView.setOnClickListener(null);
    requestView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    newRequestView.setOnClickListener(null);
    newRequestView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
