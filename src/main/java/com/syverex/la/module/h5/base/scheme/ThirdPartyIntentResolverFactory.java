/*
 * Dagger factory held as one static instance; each get builds a new ThirdPartyIntentResolver with
 * the default schemes, so this factory never reuses a resolver.
 */
package com.syverex.la.module.h5.base.scheme;

import dagger.internal.Factory;

public final class ThirdPartyIntentResolverFactory implements Factory<ThirdPartyIntentResolver> {
  private static final ThirdPartyIntentResolverFactory INSTANCE = new ThirdPartyIntentResolverFactory();

  @Override
  public ThirdPartyIntentResolver get() {
    return provideInstance();
  }

  public ThirdPartyIntentResolver provideInstance() {
    return new ThirdPartyIntentResolver();
  }

  public static Factory<ThirdPartyIntentResolver> create() {
    return INSTANCE;
  }
}
