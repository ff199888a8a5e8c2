/*
 * Registers WorkListDetailListFragment with Dagger's support-fragment injection. The nested
 * subcomponent builder is bound into the fragment-keyed map of injector factories. Injecting the
 * fragment then creates a FragmentScope subcomponent whose WorkDetailFragmentBindingModule
 * supplies the fragment as View2 and WorkListDetailPresenter as Presenter.
 */
package com.syverex.la.teacher.major.modules.workdetail.di;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * 用于绑定页面fragment的注入Factory
 * Module - 注解用于声明这是一个Dagger Module用于生产依赖列表
 * subcomponents - 用于向Dagger注明当前的Module关联的当前Subcomponent信息
 */
@Module(subcomponents = WorkDetailFragmentInjectorModule.WorkDetailFragmentSubcomponent.class)
public abstract class WorkDetailFragmentInjectorModule {

    private WorkDetailFragmentInjectorModule(){
    }

    /**
     * 绑定Fragment对应的注入Factory的实现来源
     * Binds - 注解这个是一个被进行依赖注入的内容
     * 内部 WorkDetailFragmentSubcomponent 支持父类的全部属性
     */
    @Binds
    @IntoMap
    @FragmentKey(WorkListDetailListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(
            WorkDetailFragmentSubcomponent.WorkDetailFragmentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent(modules = WorkDetailFragmentBindingModule.class)
    public interface WorkDetailFragmentSubcomponent extends AndroidInjector<WorkListDetailListFragment> {

        /**
         * Dagger implements this builder, and bindFragmentInjectorFactory returns it as the
         * fragment's injector factory.
         */
        @Subcomponent.Builder
        abstract class WorkDetailFragmentSubcomponentBuilder extends AndroidInjector.Builder<WorkListDetailListFragment> {
        }
    }
}
