/*
 * Tells Dagger which classes satisfy the work-list content contract: ContentView requests receive
 * WorkListContentFragment and ContentPresenter requests receive WorkListContentPresenter, each
 * held once per FragmentScope component so the view and the presenter are single instances.
 */
package com.syverex.la.teacher.major.modules.worklist.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListContentPresenter;
import com.syverex.la.teacher.major.modules.worklist.WorkListContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkListContentModule {

  @FragmentScope
  @Binds
  public abstract WorkListContract.ContentView bindContentView(WorkListContentFragment view);

  @FragmentScope
  @Binds
  public abstract WorkListContract.ContentPresenter bindContentPresenter(WorkListContentPresenter presenter);

}
