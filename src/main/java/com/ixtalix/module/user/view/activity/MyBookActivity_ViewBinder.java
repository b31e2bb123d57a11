/*
 * Gives Butter Knife the binding for MyBookActivity; bind creates a MyBookActivity_ViewBinding,
 * which sets rl_empty and rv right away.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MyBookActivity ViewBinder.
 */
public final class MyBookActivity_ViewBinder implements ViewBinder<MyBookActivity> {
    @Override
    public Unbinder bind(final Finder finder, final MyBookActivity target, Object source) {
        return new MyBookActivity_ViewBinding<>(target, finder, source);
    }
}
