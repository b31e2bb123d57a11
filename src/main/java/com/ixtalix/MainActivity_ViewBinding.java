/*
 * Looks up MainActivity's container, radio group and four tab buttons by id, stores them in the
 * activity's fields and routes each button's check-change events to onChecked. Each button is also
 * kept in a private field so that unbind can detach its listener after clearing the activity's
 * fields. The constructor must run before the activity uses those fields, and unbind may run only
 * once.
 */
package com.ixtalix;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  protected T target;

  private View homeTabView;

  private View discoveryTabView;

  private View constructionTabView;

  private View userTabView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws instead of returning null when the id is absent; the quoted
    // description names the field in that error.
    target.fl_container = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.main_radios = finder.findRequiredViewAsType(source, R.id.main_radios, "field 'main_radios'", RadioGroup.class);
    View view;
    view = finder.findRequiredView(source, R.id.rb_tab_home, "field 'rb_tab_home' and method 'onChecked'");
    target.rb_tab_home = finder.castView(view, R.id.rb_tab_home, "field 'rb_tab_home'", RadioButton.class);
    // Kept only so unbind can remove the listener set on this button below.
    homeTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Called for both checking and unchecking; castParam casts the CompoundButton to the
        // RadioButton that onChecked expects.
        target.onChecked(finder.castParam(button, "onCheckedChanged", 0, "onChecked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tab_discovery, "field 'rb_tab_discovery' and method 'onChecked'");
    target.rb_tab_discovery = finder.castView(view, R.id.rb_tab_discovery, "field 'rb_tab_discovery'", RadioButton.class);
    discoveryTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(finder.castParam(button, "onCheckedChanged", 0, "onChecked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tab_construction, "field 'rb_tab_construction' and method 'onChecked'");
    target.rb_tab_construction = finder.castView(view, R.id.rb_tab_construction, "field 'rb_tab_construction'", RadioButton.class);
    constructionTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(finder.castParam(button, "onCheckedChanged", 0, "onChecked", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tab_user, "field 'rb_tab_user' and method 'onChecked'");
    target.rb_tab_user = finder.castView(view, R.id.rb_tab_user, "field 'rb_tab_user'", RadioButton.class);
    userTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(finder.castParam(button, "onCheckedChanged", 0, "onChecked", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first, then each stored button loses its listener so no
    // later check event can call into the activity.
    target.fl_container = null;
    target.main_radios = null;
    target.rb_tab_home = null;
    target.rb_tab_discovery = null;
    target.rb_tab_construction = null;
    target.rb_tab_user = null;

    ((CompoundButton) homeTabView).setOnCheckedChangeListener(null);
    homeTabView = null;
    ((CompoundButton) discoveryTabView).setOnCheckedChangeListener(null);
    discoveryTabView = null;
    ((CompoundButton) constructionTabView).setOnCheckedChangeListener(null);
    constructionTabView = null;
    ((CompoundButton) userTabView).setOnCheckedChangeListener(null);
    userTabView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
