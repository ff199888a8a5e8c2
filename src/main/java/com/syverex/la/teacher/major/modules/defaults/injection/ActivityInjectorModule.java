/*
 * Declares ActivityScope injectors for the splash, About and Feedback activities through
 * ContributesAndroidInjector, each pulling in that activity's own binding module. The three
 * hand-written injector modules register the same activity keys, so a component that includes both
 * forms for one activity would bind that map key twice.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity;
import com.syverex.la.teacher.major.modules.defaults.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityInjectorModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = {SplashModule.class})
    public abstract SplashActivity contributeSplashActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = AboutModule.class)
    public abstract AboutActivity contributeAboutActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = FeedbackModule.class)
    public abstract FeedbackActivity contributeFeedbackActivity();

}
