/*
 * Binder declares the ShareManager subcomponent and adds its builder to a map of injector
 * factories under the key InstanceKeylKey(ShareManager.class). The outer module adds nothing of
 * its own and only includes Binder.
 */
package com.syverex.la.teacher.module.share.di;

import com.syverex.la.kernal.dagger.BroadcastReceiverType;
import com.syverex.la.kernal.dagger.InstanceKeylKey;
import com.syverex.la.teacher.module.share.ShareManager;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Wires a subcomponent that injects ShareManager with the app's ShareProvider.
 */
@Module(includes = {ShareInjectModule.Binder.class})
public abstract class ShareInjectModule {

  @Module(subcomponents = {Binder.ShareManagerSubcomponent.class})
  public static abstract class Binder {

    // Has no scope annotation, so each injection through it builds unscoped bindings afresh.
    @Subcomponent
    public interface ShareManagerSubcomponent extends AndroidInjector<ShareManager> {

      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<ShareManager> {
      }
    }

    // The map's values are typed as factories for BroadcastReceiverType, yet the key is
    // ShareManager.class, so a lookup under that class returns this builder.
    @Binds
    @IntoMap
    @InstanceKeylKey(ShareManager.class)
    abstract AndroidInjector.Factory<? extends BroadcastReceiverType> bindShareManagerInjectorFactory(
        ShareManagerSubcomponent.Builder builder);
  }
}
