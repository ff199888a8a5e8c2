/*
 * Supplies ShareConfig by calling ShareModule.provideShareConfig on each get().
 * Preconditions.checkNotNull rejects a null result by throwing with the given message rather than
 * passing null on. create() builds a new factory on every call.
 */
package com.syverex.la.teacher.share;

import com.syverex.la.teacher.module.share.model.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModelFactory implements Factory<ShareConfig> {
  private final ShareModule module;

  public ShareModelFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareConfig get() {
    return Preconditions.checkNotNull(module.provideShareConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareConfig> create(ShareModule module) {
    return new ShareModelFactory(module);
  }
}
