/*
 * Binds FeedbackActivity as the feedback view and FeedbackPresenterImpl as the feedback presenter,
 * both scoped so each activity's graph holds one instance of each.
 */
package com.syverex.la.teacher.major.modules.defaults.injection;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.defaults.FeedbackActivity;
import com.syverex.la.teacher.major.modules.defaults.FeedbackContract;
import com.syverex.la.teacher.major.modules.defaults.FeedbackPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @ActivityScope
    @Binds
    public abstract FeedbackContract.FeedbackView bindFeedbackView(FeedbackActivity activity);

    @ActivityScope
    @Binds
    public abstract FeedbackContract.FeedbackPresenter bindFeedbackPresenter(FeedbackPresenterImpl presenter);
}
