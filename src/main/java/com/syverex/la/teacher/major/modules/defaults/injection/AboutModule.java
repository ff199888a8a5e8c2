/*
 * Maps the About screen's interfaces to concrete types within one ActivityScope graph.
 * AboutActivity serves as both the About view and the update view. AboutPresenterImpl and
 * UpdatePresenter fill the two presenter interfaces. Every binding is scoped, so each request
 * within one activity's graph gets the same instance.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.AboutActivity;
import com.syverex.la.teacher.major.modules.defaults.AboutContract;
import com.syverex.la.teacher.major.modules.defaults.AboutPresenterImpl;
import com.syverex.la.teacher.major.modules.update.UpdateContract;
import com.syverex.la.teacher.major.modules.update.UpdatePresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutModule {

    @ActivityScope
    @Binds
    public abstract AboutContract.AboutView bindAboutView(AboutActivity activity);

    @ActivityScope
    @Binds
    public abstract AboutContract.AboutPresenter bindAboutPresenter(AboutPresenterImpl presenter);

    @ActivityScope
    @Binds
    public abstract UpdateContract.Presenter bindUpdatePresenter(UpdatePresenter presenter);

    /**
     * The same activity instance is bound a second time here, this time as the update view.
     */
    @ActivityScope
    @Binds
    public abstract UpdateContract.View2 bindUpdateView(AboutActivity activity);
}
