/*
 * Creates the ChatActivity_ViewBinding that fills ChatActivity's annotated view fields and click
 * handlers from the source.
 */
package com.ixtalix.module.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
