/*
 * Hands ButterKnife a binding for a UserFragment: bind builds a UserFragment_ViewBinding for the
 * target from the given source.
 */
package com.ixtalix.module.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFragment_ViewBinder implements ViewBinder<UserFragment> {
  @Override public Unbinder bind(Finder finder, UserFragment target, Object source) {
    return new UserFragment_ViewBinding<>(target, finder, source);
  }
}
