/*
 * Creates a MessageListPresenterImpl for Dagger each time get is called. It builds the presenter
 * from the provided view, then sets the MessageManager field.
 */
package com.syverex.la.teacher.major.modules.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListPresenterImpl_Factory implements Factory<MessageListPresenterImpl> {
  private final Provider<MessageListContract.MessageListView> viewProvider;

  private final Provider<MessageManager> managerProvider;

  public MessageListPresenterImpl_Factory(
      Provider<MessageListContract.MessageListView> viewProvider,
      Provider<MessageManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MessageListPresenterImpl get() {
    // Each call creates a fresh presenter and queries both providers again.
    MessageListPresenterImpl instance = new MessageListPresenterImpl(viewProvider.get());
    // The manager is set after construction, so the presenter's constructor cannot use it.
    instance.manager = managerProvider.get();
    return instance;
  }

  /**
   * Static entry point used to wire the two providers into a factory.
   */
  public static Factory<MessageListPresenterImpl> create(
      Provider<MessageListContract.MessageListView> viewProvider,
      Provider<MessageManager> managerProvider) {
    return new MessageListPresenterImpl_Factory(viewProvider, managerProvider);
  }
}
