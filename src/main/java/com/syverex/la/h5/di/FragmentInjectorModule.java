/*
 * Registers a factory for FragmentSubcomponent under the WebviewFragment key of Dagger's
 * support-fragment injector map, so injecting a WebviewFragment builds a @FragmentScope
 * subcomponent. That subcomponent combines two modules that share the simple name
 * WebviewFragmentModule. One comes from com.syverex.la.module.h5.base.dagger, and the other is
 * this package's own, which supplies the dispatcher and the bridge.
 */
package com.syverex.la.h5.di;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.module.h5.base.WebviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentInjectorModule.FragmentSubcomponent.class)
public abstract class FragmentInjectorModule {
    private FragmentInjectorModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(WebviewFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragmentInjectorFactory(FragmentSubcomponent.Builder builder);


    @FragmentScope
    @Subcomponent(modules = {com.syverex.la.module.h5.base.dagger.WebviewFragmentModule.class, WebviewFragmentModule.class})
    public interface FragmentSubcomponent extends AndroidInjector<WebviewFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebviewFragment> {
        }
    }
}
