/*
 * Gives Butter Knife the binding for MyBookDetailActivity: bind returns a new
 * MyBookDetailActivity_ViewBinding for the given target and source.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MyBookDetailActivity ViewBinder.
 */
public final class MyBookDetailActivity_ViewBinder implements ViewBinder<MyBookDetailActivity> {
    @Override
    public Unbinder bind(final Finder finder, final MyBookDetailActivity target, Object source) {
        return new MyBookDetailActivity_ViewBinding<>(target, finder, source);
    }
}
