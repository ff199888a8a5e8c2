/*
 * Declares the singleton-scoped Dagger component that joins ten modules, including the Android
 * support injection module, and injects the TeacherApp instance.
 */
package com.syverex.la.teacher;

import com.syverex.la.teacher.di.AppModule;
import com.syverex.la.teacher.di.NetworkModule;
import com.syverex.la.teacher.di.UtilModule;
import com.syverex.la.teacher.base.di.TeacherModule;
import com.syverex.la.teacher.major.MajorModule;
import com.syverex.la.h5.di.WebviewActivityModule;
import com.syverex.la.teacher.share.ShareModule;
import com.syverex.la.teacher.major.modules.push.di.PushRouterModule;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * AppModule.class here is the imported di.AppModule, because a single-type import shadows a
 * same-package class. The package's own AppModule is therefore written fully qualified.
 */
@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    AppModule.class,
    NetworkModule.class,
    UtilModule.class,
    com.syverex.la.teacher.AppModule.class,
    TeacherModule.class,
    MajorModule.class,
    WebviewActivityModule.class,
    ShareModule.class,
    PushRouterModule.class
})
public interface AppComponent {
  public void inject(TeacherApp teacherApp);
}
