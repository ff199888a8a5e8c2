/*
 * Hands out the MESSAGE_TYPES list through one shared factory instance. Each get() calls
 * HomeMineFragmentBindingModule.provideMessageTypes again, with no caching, and throws
 * NullPointerException if that call returns null.
 */
package com.syverex.la.teacher.major.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MessageTypesFactory implements Factory<List<String>> {
  private static final MessageTypesFactory INSTANCE = new MessageTypesFactory();

  @Override
  public List<String> get() {
    return getMessageTypes();
  }

  public List<String> getMessageTypes() {
      return Preconditions.checkNotNull(HomeMineFragmentBindingModule.provideMessageTypes(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create() {
    return INSTANCE;
  }
}
