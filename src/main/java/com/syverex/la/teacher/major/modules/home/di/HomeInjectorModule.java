/*
 * Declares injectors for HomeActivity and for the two work-list fragments, each in its own
 * subcomponent with the scope and module listed on it.
 */
package com.syverex.la.teacher.major.modules.home.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment;
import com.syverex.la.teacher.major.modules.worklist.di.WorkListContentModule;
import com.syverex.la.teacher.major.modules.worklist.di.WorkListLayoutModule;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HomeInjectorModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = HomeActivityBindingModule.class)
    public abstract HomeActivity bindHomeActivity();

    /**
     * These fragment injectors sit beside the activity injector rather than inside it, so their
     * graphs cannot reach HomeActivity's activity-scoped bindings such as HomeViewContract.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = WorkListLayoutModule.class)
    public abstract WorkListLayoutFragment bindWorkListLayoutFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = WorkListContentModule.class)
    public abstract WorkListContentFragment bindWorkListContentFragment();
}
