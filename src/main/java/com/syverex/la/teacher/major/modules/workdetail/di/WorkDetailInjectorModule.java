/*
 * Declares, through @ContributesAndroidInjector, the injectors for the work-detail activity and
 * its list fragment. Each one gets a generated subcomponent with its own scope and module list.
 */
package com.syverex.la.teacher.major.modules.workdetail.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailActivity;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Description: activity及其fragment的注入接口声明
 */
@Module
public abstract class WorkDetailInjectorModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = {
            WorkDetailEmptyModule.class
    })
    public abstract WorkListDetailActivity contributeActivityInjector();

    /**
     * The fragment injector pulls in WorkDetailFragmentBindingModule, which binds the fragment's
     * view and presenter.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = {
            WorkDetailFragmentBindingModule.class
    })
    public abstract WorkListDetailListFragment contributeFragmentInjector();
}
