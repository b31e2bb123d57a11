/*
 * Lets the view binding library bind BookingActivity by building a BookingActivity_ViewBinding for
 * the target and source.
 */
package com.ixtalix.module.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingActivity_ViewBinder implements ViewBinder<BookingActivity> {
  @Override
  public Unbinder bind(Finder finder, BookingActivity target, Object source) {
    return new BookingActivity_ViewBinding<>(target, finder, source);
  }
}
