/*
 * Supplies the message-type list by calling WorkListLayoutModule.provideMessageTypes on every get,
 * and throws NullPointerException with the given message if that returns null; create always hands
 * out one shared, stateless instance.
 */
package com.syverex.la.teacher.major.modules.worklist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MessageTypesFactory implements Factory<List<String>> {
  private static final MessageTypesFactory INSTANCE = new MessageTypesFactory();

  @Override
  public List<String> get() {
    return Preconditions.checkNotNull(
        WorkListLayoutModule.provideMessageTypes(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create() {
    return INSTANCE;
  }
}
