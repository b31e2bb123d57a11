/*
 * Butter Knife's ViewBinder for CheckFragment: bind returns a new CheckFragment_ViewBinding from
 * the target, finder and source as its Unbinder.
 */
package com.ixtalix.module.construction.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckFragment_ViewBinder implements ViewBinder<CheckFragment> {
    @Override
    public Unbinder bind(Finder finder, CheckFragment target, Object source) {
        return new CheckFragment_ViewBinding<>(target, finder, source);
    }
}
