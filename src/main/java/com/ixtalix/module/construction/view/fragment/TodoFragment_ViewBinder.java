package com.ixtalix.module.construction.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodoFragment_ViewBinder implements ViewBinder<TodoFragment> {
  @Override
  public Unbinder bind(Finder finder, TodoFragment target, Object source) {
    return new TodoFragment_ViewBinding<>(target, finder, source);
  }
}
