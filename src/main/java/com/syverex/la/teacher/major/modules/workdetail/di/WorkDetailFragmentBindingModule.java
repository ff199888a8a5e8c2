package com.syverex.la.teacher.major.modules.workdetail.di;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.workdetail.WorkDetailContract;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailPresenter;

import dagger.Binds;
import dagger.Module;

/**
 * 用于绑定当前出现的Fragment的注入数据
 */
@Module
public abstract class WorkDetailFragmentBindingModule {

    /**
     * 绑定WorkListDetailListFragment作为View实例
     */
    @FragmentScope
    @Binds
    public abstract WorkDetailContract.View2 bindFragmentPresenter(WorkListDetailListFragment fragmentView);

    /**
     * 绑定WorkListDetailPresenter作为Presenter实例
     */
    @FragmentScope
    @Binds
    public abstract WorkDetailContract.Presenter bindFragmentSubcomponent(WorkListDetailPresenter presenter);

}
