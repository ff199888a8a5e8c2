/*
 * Builds MessageListPresenter for Dagger. get() passes the view to the constructor, then sets
 * types and manager with the same static setters MessageListPresenterMembersInjector uses. Each
 * get() produces a new presenter and asks every provider again.
 */
package com.syverex.la.teacher.major.modules.message;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {
  private final Provider<MessageContract.MessageContractView> viewProvider;

  private final Provider<List<String>> typesProvider;

  private final Provider<MessageManager> managerProvider;

  public MessageListPresenterFactory(
      Provider<MessageContract.MessageContractView> viewProvider,
      Provider<List<String>> typesProvider,
      Provider<MessageManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.typesProvider = typesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MessageListPresenter get() {
    // Field injection follows construction, so the constructor and BasePresenter's setup still see
    // types and manager as null.
    MessageListPresenter instance = new MessageListPresenter(viewProvider.get());
    MessageListPresenterMembersInjector.injectTypes(instance, typesProvider.get());
    MessageListPresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<MessageListPresenter> create(
      Provider<MessageContract.MessageContractView> viewProvider,
      Provider<List<String>> typesProvider,
      Provider<MessageManager> managerProvider) {
    return new MessageListPresenterFactory(viewProvider, typesProvider, managerProvider);
  }

  /**
   * Proxies {@link MessageListPresenter#MessageListPresenter(MessageContract.MessageContractView)}.
   */
  public static MessageListPresenter newInstance(MessageContract.MessageContractView view) {
    // Leaves types and manager unset; loadMessages returns at once until types is injected.
    return new MessageListPresenter(view);
  }

}
