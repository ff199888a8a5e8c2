/*
 * Supplies MessageListAdapter to Dagger. create() returns one shared factory, while each get()
 * builds a new adapter, so adapters are not shared unless a component scopes them.
 */
package com.syverex.la.teacher.major.modules.message;

import dagger.internal.Factory;

public final class MessageListAdapterFactory implements Factory<MessageListAdapter> {
  private static final MessageListAdapterFactory INSTANCE = new MessageListAdapterFactory();

  @Override
  public MessageListAdapter get() {
    return createAdapter();
  }

  public MessageListAdapter createAdapter() {
    return new MessageListAdapter();
  }

  public static Factory<MessageListAdapter> create() {
    return INSTANCE;
  }
}
