/*
 * Sets MessageListPresenter's injected fields, the named list of message types and the
 * MessageManager. It does this either on an instance through injectMembers or directly through the
 * static setters that the factory also calls.
 */
package com.syverex.la.teacher.major.modules.message;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MessageListPresenterMembersInjector
    implements MembersInjector<MessageListPresenter> {
  private final Provider<List<String>> typesProvider;

  private final Provider<MessageManager> managerProvider;

  public MessageListPresenterMembersInjector(
      Provider<List<String>> typesProvider, Provider<MessageManager> managerProvider) {
    this.typesProvider = typesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    // Types are set first, but the order does not matter here, since both setters only assign
    // fields and loadMessages checks only types.
    injectTypes(instance, typesProvider.get());
    injectManager(instance, managerProvider.get());
  }

  public static MembersInjector<MessageListPresenter> create(
      Provider<List<String>> typesProvider, Provider<MessageManager> managerProvider) {
    return new MessageListPresenterMembersInjector(typesProvider, managerProvider);
  }

  public static void injectTypes(MessageListPresenter instance, List<String> types) {
    instance.types = types;
  }

  public static void injectManager(MessageListPresenter instance, MessageManager manager) {
    instance.manager = manager;
  }
}
