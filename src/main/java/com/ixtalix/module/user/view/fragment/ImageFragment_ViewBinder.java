/*
 * Hands ButterKnife a binding for an ImageFragment: bind builds an ImageFragment_ViewBinding,
 * which looks up the views at once.
 */
package com.ixtalix.module.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageFragment_ViewBinder implements ViewBinder<ImageFragment> {
  @Override public Unbinder bind(Finder finder, ImageFragment target, Object source) {
    return new ImageFragment_ViewBinding<>(target, finder, source);
  }
}
