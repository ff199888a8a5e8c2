package com.syverex.la.teacher;

import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.env.OnlineEnv;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
  @Provides
  @Singleton
  public ConfigSource provideConfig() {
    return OnlineEnv.ONLINE;
  }
}
