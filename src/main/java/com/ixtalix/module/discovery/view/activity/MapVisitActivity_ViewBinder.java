/*
 * Implements ButterKnife's ViewBinder for MapVisitActivity by building a
 * MapVisitActivity_ViewBinding that keeps the bindings until unbinding.
 */
package com.ixtalix.module.discovery.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapVisitActivity_ViewBinder implements ViewBinder<MapVisitActivity> {
  @Override public Unbinder bind(Finder finder, MapVisitActivity target, Object source) {
    return new MapVisitActivity_ViewBinding<>(target, finder, source);
  }
}
