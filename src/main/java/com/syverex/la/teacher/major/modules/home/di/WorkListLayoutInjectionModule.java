/*
 * Registers an injector for WorkListLayoutFragment in the support-fragment map under its class.
 * The injector is a fragment-scoped subcomponent whose bindings come from the work-list
 * WorkListLayoutModule.
 */
package com.syverex.la.teacher.major.modules.home.di;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * WorkListLayout 模块注入
 */

@dagger.Module(subcomponents= WorkListLayoutInjectionModule.WorkListLayoutSubcomponent.class)
public abstract class WorkListLayoutInjectionModule { private WorkListLayoutInjectionModule(){

}

    /**
     * HomeInjectorModule.bindWorkListLayoutFragment contributes the same WorkListLayoutFragment
     * key, so a single component must install only one of the two, or Dagger reports a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(WorkListLayoutFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindWorkListLayoutInjectorFactory(WorkListLayoutSubcomponent.WorkListLayoutSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent(modules = com.syverex.la.teacher.major.modules.worklist.di.WorkListLayoutModule.class)
    public interface WorkListLayoutSubcomponent extends AndroidInjector<WorkListLayoutFragment> {
        @Subcomponent.Builder
        abstract class WorkListLayoutSubcomponentBuilder extends AndroidInjector.Builder<WorkListLayoutFragment>{

        }
    }

}
