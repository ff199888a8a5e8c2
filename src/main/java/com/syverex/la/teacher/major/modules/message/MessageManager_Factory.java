/*
 * Hands out MessageManager instances: get() constructs a new one on every call, while create()
 * always returns the one stateless INSTANCE.
 */
package com.syverex.la.teacher.major.modules.message;

import dagger.internal.Factory;

public final class MessageManager_Factory implements Factory<MessageManager> {
  private static final MessageManager_Factory INSTANCE = new MessageManager_Factory();

  @Override
  public MessageManager get() {
    return new MessageManager();
  }

  public static Factory<MessageManager> create() {
    return INSTANCE;
  }
}
