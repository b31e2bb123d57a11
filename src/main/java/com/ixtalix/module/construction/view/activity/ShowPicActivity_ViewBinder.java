/*
 * Butter Knife's ViewBinder for ShowPicActivity: bind returns a new ShowPicActivity_ViewBinding
 * from the target, finder and source as its Unbinder.
 */
package com.ixtalix.module.construction.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowPicActivity_ViewBinder implements ViewBinder<ShowPicActivity> {
    @Override
    public Unbinder bind(Finder finder, ShowPicActivity target, Object source) {
        return new ShowPicActivity_ViewBinding<>(target, finder, source);
    }
}
