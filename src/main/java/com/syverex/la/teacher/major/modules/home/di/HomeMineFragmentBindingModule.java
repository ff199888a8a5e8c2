/*
 * Supplies the graph for HomeMineFragment. The fragment itself serves as both the message-list
 * view and the home-mine view, while MessageListPresenter and HomeMinePresenter back the two
 * presenter contracts, and a named list of message types is provided. Every binding is
 * fragment-scoped, so one fragment graph shares a single instance of each.
 */
package com.syverex.la.teacher.major.modules.home.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.api.MajorConstants;
import com.syverex.la.teacher.major.modules.home.HomeMineContract;
import com.syverex.la.teacher.major.modules.home.HomeMineFragment;
import com.syverex.la.teacher.major.modules.home.HomeMinePresenter;
import com.syverex.la.teacher.major.modules.message.MessageContract;
import com.syverex.la.teacher.major.modules.message.MessageListPresenter;

import dagger.Binds;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;

/**
 * 绑定
 */

@dagger.Module
public abstract class HomeMineFragmentBindingModule {
    /**
     * The same HomeMineFragment instance answers for MessageContractView here and for
     * HomeMineViewContract below, so it must implement both.
     */
    @FragmentScope
    @Binds
    public abstract MessageContract.MessageContractView bindMessageListView(HomeMineFragment fragment);

    @FragmentScope
    @Binds
    public abstract MessageContract.MessageContractPresenter bindMessageListPresenter(MessageListPresenter presenter);


    @FragmentScope
    @Provides
    @Named("MESSAGE_TYPES")
    public static List<String> provideMessageTypes(){
        return MajorConstants.subjectCodes;
    }


    @FragmentScope
    @Binds
    public abstract HomeMineContract.HomeMineViewContract bindHomeMineContract(HomeMineFragment fragment);

    @FragmentScope
    @Binds
    public abstract HomeMineContract.HomeMinePresenterContract bindHomeMineInteractor(HomeMinePresenter presenter);
}
