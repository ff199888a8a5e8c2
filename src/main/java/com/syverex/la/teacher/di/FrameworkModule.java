/*
 * Binds ConfigSource to the OnlineEnv.ONLINE constant, so every injection of ConfigSource gets
 * that same value.
 */
package com.syverex.la.teacher.di;

import com.syverex.la.framework.env.ConfigSource;
import com.syverex.la.framework.env.OnlineEnv;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings({"SameParameterValue", "unused"})
@Module
public class FrameworkModule {

    @Provides
    @Singleton
    public ConfigSource provideFrameworkConfig() {
        return OnlineEnv.ONLINE;
    }
}
