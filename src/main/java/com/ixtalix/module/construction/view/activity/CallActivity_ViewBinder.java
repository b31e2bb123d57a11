/*
 * Butter Knife's ViewBinder for CallActivity: bind returns a new CallActivity_ViewBinding built
 * from the target, finder and source, and that binding is the Unbinder handed back.
 */
package com.ixtalix.module.construction.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallActivity_ViewBinder implements ViewBinder<CallActivity> {
    @Override
    public Unbinder bind(Finder finder, CallActivity target, Object source) {
        return new CallActivity_ViewBinding<>(target, finder, source);
    }
}
