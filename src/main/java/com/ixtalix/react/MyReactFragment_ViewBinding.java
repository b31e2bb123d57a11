/*
 * Binds the react root view and slogan text of a MyReactFragment by id. Each lookup throws if the
 * view is missing or has the wrong type. unbind nulls both fields and then the target, so a second
 * call throws.
 */
package com.ixtalix.react;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.facebook.react.ReactRootView;

public class MyReactFragment_ViewBinding<T extends MyReactFragment> implements Unbinder {
  protected T target;

  public MyReactFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.react = finder.findRequiredViewAsType(source, R.id.react, "field 'react'", ReactRootView.class);
    target.tv_slogan = finder.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.react = null;
    target.tv_slogan = null;

    this.target = null;
  }
}
