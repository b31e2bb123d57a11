/*
 * Binds and clears the PhotoView of an ImageFragment. The constructor looks up the required view
 * with id image in source and stores it in the target's imageView. unbind nulls that field and its
 * own target reference, so a second unbind throws IllegalStateException.
 */
package com.ixtalix.module.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment_ViewBinding<T extends ImageFragment> implements Unbinder {
  protected T target;

  public ImageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findRequiredViewAsType(source, R.id.image, "field 'imageView'", PhotoView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
