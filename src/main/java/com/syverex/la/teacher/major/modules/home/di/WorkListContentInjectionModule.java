/*
 * Registers an injector for WorkListContentFragment in the support-fragment map under its class.
 * The injector is a fragment-scoped subcomponent whose bindings come from the work-list
 * WorkListContentModule.
 */
package com.syverex.la.teacher.major.modules.home.di;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * WorkListContent 模块注入
 */

@dagger.Module(subcomponents= WorkListContentInjectionModule.WorkListContentSubcomponent.class)
public abstract class WorkListContentInjectionModule {
    private WorkListContentInjectionModule(){

    }

    /**
     * HomeInjectorModule.bindWorkListContentFragment contributes the same WorkListContentFragment
     * key, so a single component must install only one of the two, or Dagger reports a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(WorkListContentFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindWorkListContentInjectorFactory(WorkListContentSubcomponent.WorkListContentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent(modules = com.syverex.la.teacher.major.modules.worklist.di.WorkListContentModule.class)
    public interface WorkListContentSubcomponent extends AndroidInjector<WorkListContentFragment> {

        @Subcomponent.Builder
        abstract class WorkListContentSubcomponentBuilder extends AndroidInjector.Builder<WorkListContentFragment>{

        }
    }

}
