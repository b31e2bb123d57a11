/*
 * Creates a DiscoveryOldFragment_ViewBinding for a fragment; that binding looks up its views at
 * once and is returned as the Unbinder.
 */
package com.ixtalix.module.discovery.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoveryOldFragment_ViewBinder implements ViewBinder<DiscoveryOldFragment> {
  @Override public Unbinder bind(Finder finder, DiscoveryOldFragment target, Object source) {
    return new DiscoveryOldFragment_ViewBinding<>(target, finder, source);
  }
}
