package com.syverex.la.teacher.major;

import com.syverex.la.teacher.major.modules.defaults.injection.AboutActivityInjectorModule;
import com.syverex.la.teacher.major.modules.defaults.injection.FeedbackActivityInjectorModule;
import com.syverex.la.teacher.major.modules.defaults.injection.SplashActivityInjectorModule;
import com.syverex.la.teacher.major.modules.home.di.HomeActivityInjectionModule;
import com.syverex.la.teacher.major.modules.home.di.WorkListContentInjectionModule;
import com.syverex.la.teacher.major.modules.home.di.WorkListLayoutInjectionModule;
import com.syverex.la.teacher.major.modules.login.di.LoginActivityModule;
import com.syverex.la.teacher.major.modules.register.injection.RegisterActivityInjectorModule;
import com.syverex.la.teacher.major.modules.workdetail.di.WorkDetailActivityInjectorModule;
import com.syverex.la.teacher.major.modules.workdetail.di.WorkDetailFragmentInjectorModule;

import dagger.Module;

/**
 * The screens' injectors at app level (the push router has its own module in the component).
 */
@Module(includes = {
        SplashActivityInjectorModule.class,
        AboutActivityInjectorModule.class,
        FeedbackActivityInjectorModule.class,
        LoginActivityModule.class,
        RegisterActivityInjectorModule.class,
        HomeActivityInjectionModule.class,
        WorkListLayoutInjectionModule.class,
        WorkListContentInjectionModule.class,
        WorkDetailActivityInjectorModule.class,
        WorkDetailFragmentInjectorModule.class
})
public abstract class MajorModule {
}
