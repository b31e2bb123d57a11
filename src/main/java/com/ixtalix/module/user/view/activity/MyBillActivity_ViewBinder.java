/*
 * Gives Butter Knife the binding for MyBillActivity; bind returns a MyBillActivity_ViewBinding,
 * whose constructor looks up the views at once.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MyBillActivity ViewBinder.
 */
public final class MyBillActivity_ViewBinder implements ViewBinder<MyBillActivity> {
    @Override
    public Unbinder bind(final Finder finder, final MyBillActivity target, Object source) {
        return new MyBillActivity_ViewBinding<>(target, finder, source);
    }
}
