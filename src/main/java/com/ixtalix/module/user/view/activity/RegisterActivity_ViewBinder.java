/*
 * Butter Knife entry point for RegisterActivity: bind creates a RegisterActivity_ViewBinding that
 * assigns the annotated views and click handlers.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
