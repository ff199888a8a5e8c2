package com.syverex.la.teacher;

import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.env.EnvHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
  /** The environment set before the app starts (a run or test against a local server), else the online one. */
  @Provides
  @Singleton
  public ConfigSource provideConfig() {
    return EnvHolder.getEnv();
  }
}
