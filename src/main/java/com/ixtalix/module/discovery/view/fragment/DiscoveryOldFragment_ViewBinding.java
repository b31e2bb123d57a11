/*
 * Binds the four view fields of DiscoveryOldFragment from the given source by resource id, each
 * through findRequiredViewAsType, and sets them back to null on unbind.
 */
package com.ixtalix.module.discovery.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.ixtalix.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DiscoveryOldFragment_ViewBinding<T extends DiscoveryOldFragment> implements Unbinder {
  protected T target;

  public DiscoveryOldFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rv_case = finder.findRequiredViewAsType(source, R.id.rv_case, "field 'rv_case'", RecyclerView.class);
    target.rv_article = finder.findRequiredViewAsType(source, R.id.rv_article, "field 'rv_article'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind clears the four fields and then the target itself, so a second unbind finds no target
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.scrollView = null;
    target.rv_case = null;
    target.rv_article = null;

    this.target = null;
  }
}
