/*
 * Registers an injector for HomeMineFragment in the support-fragment map keyed by class, backed by
 * a fragment-scoped subcomponent built from HomeMineFragmentBindingModule.
 */
package com.syverex.la.teacher.major.modules.home.di;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents= HomeMineInjectionModule.HomeMineSubcomponent.class)
public abstract class HomeMineInjectionModule {
    private HomeMineInjectionModule(){

    }

    /**
     * HomeActivityBindingModule also contributes a HomeMineFragment injector, so installing both
     * in one component would repeat this map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(HomeMineFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindHomeMineInjectorFactory(HomeMineSubcomponent.HomeMineSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent(modules = HomeMineFragmentBindingModule.class)
    public interface HomeMineSubcomponent extends AndroidInjector<HomeMineFragment>{
        @Subcomponent.Builder
        abstract class HomeMineSubcomponentBuilder extends AndroidInjector.Builder<HomeMineFragment> {

        }
    }
}
