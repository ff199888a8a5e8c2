/*
 * Tells Dagger which concrete home classes fill the home screen's contract types inside the
 * activity-scoped graph. It also adds a child injector for HomeMineFragment that is built from
 * HomeMineFragmentBindingModule.
 */
package com.syverex.la.teacher.major.modules.home.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.home.HomeActivityContract;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment;
import com.syverex.la.teacher.major.modules.home.HomePresenter;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

/**
 * 绑定
 */

@dagger.Module
public abstract class HomeActivityBindingModule {
    /**
     * Activity-scoped, so one activity graph hands the same HomeActivity to every consumer of
     * HomeViewContract.
     */
    @ActivityScope
    @Binds
    public abstract HomeActivityContract.HomeViewContract bindHomeActivityView(HomeActivity activity);

    @ActivityScope
    @Binds
    public abstract HomeActivityContract.HomePresenterContract bindHomeMinePresenter(HomePresenter presenter);

    /**
     * When this module sits in HomeActivity's subcomponent, the fragment's subcomponent is its
     * child, so the fragment graph can also reach the two activity bindings above.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = HomeMineFragmentBindingModule.class)
    public abstract HomeMineFragment bindHomeMineFragment();
}
