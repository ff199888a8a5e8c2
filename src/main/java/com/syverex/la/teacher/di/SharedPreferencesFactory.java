package com.syverex.la.teacher.di;

import android.content.Context;

import com.syverex.la.kernal.lf.preference.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PreferenceStore that resolves a Context and passes it to
 * AppModule.provideSharedPreferences.
 */
public final class SharedPreferencesFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // The context comes first and is turned into the default shared preferences, which are then
    // wrapped. A null store throws NullPointerException rather than reaching an injection site.
    return Preconditions.checkNotNull(module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Direct call without the null check.
   */
  public static PreferenceStore proxyProvideSharedPreferences(AppModule instance, Context context) {
    return instance.provideSharedPreferences(context);
  }
}
