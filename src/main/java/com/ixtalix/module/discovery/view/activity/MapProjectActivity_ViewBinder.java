/*
 * Implements ButterKnife's ViewBinder for MapProjectActivity by building a
 * MapProjectActivity_ViewBinding that holds the bound views until unbinding.
 */
package com.ixtalix.module.discovery.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapProjectActivity_ViewBinder implements ViewBinder<MapProjectActivity> {
  @Override public Unbinder bind(Finder finder, MapProjectActivity target, Object source) {
    return new MapProjectActivity_ViewBinding<>(target, finder, source);
  }
}
