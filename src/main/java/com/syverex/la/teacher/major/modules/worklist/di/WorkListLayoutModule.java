/*
 * Wires the work-list layout screen for Dagger within FragmentScope: WorkListLayoutFragment is
 * bound both as the LayoutView and as the MessageContract view, so WorkListLayoutPresenter and
 * MessageListPresenter both work with the same fragment. It also provides the subject-code list
 * from MajorConstants under the name MESSAGE_TYPES.
 */
package com.syverex.la.teacher.major.modules.worklist.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.api.MajorConstants;
import com.syverex.la.teacher.major.modules.message.MessageContract;
import com.syverex.la.teacher.major.modules.message.MessageListPresenter;
import com.syverex.la.teacher.major.modules.worklist.WorkListContract;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutFragment;
import com.syverex.la.teacher.major.modules.worklist.WorkListLayoutPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;

@Module
public abstract class WorkListLayoutModule {
  @FragmentScope
  @Binds
  public abstract WorkListContract.LayoutView bindLayoutView(WorkListLayoutFragment view);

  @FragmentScope
  @Binds
  public abstract MessageContract.MessageContractView bindLayoutListener(WorkListLayoutFragment view);

  @FragmentScope
  @Provides
  @Named("MESSAGE_TYPES")
  public static List<String> provideMessageTypes() {
    return MajorConstants.subjectCodes;
  }

  @FragmentScope
  @Binds
  public abstract WorkListContract.LayoutPresenter bindShareModule(WorkListLayoutPresenter presenter);

  @FragmentScope
  @Binds
  public abstract MessageContract.MessageContractPresenter bindMessageModule(MessageListPresenter presenter);
}
