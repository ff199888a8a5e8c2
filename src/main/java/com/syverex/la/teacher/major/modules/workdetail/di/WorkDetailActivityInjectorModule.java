/*
 * Registers WorkListDetailActivity with Dagger's Android injection. Its subcomponent builder is
 * bound into the activity-keyed map of injector factories. Injecting that activity then builds an
 * ActivityScope subcomponent that uses WorkDetailEmptyModule.
 */
package com.syverex.la.teacher.major.modules.workdetail.di;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.teacher.major.modules.workdetail.WorkListDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 用于绑定页面activity的注入Factory
 * Module - 注解用于声明这是一个Dagger Module用于生产依赖列表
 * subcomponents - 用于向Dagger注明当前的Module关联的当前Subcomponent信息
 */
@Module(subcomponents = WorkDetailActivityInjectorModule.WorkDetailActivitySubcomponent.class)
public abstract class WorkDetailActivityInjectorModule {

    private WorkDetailActivityInjectorModule(){
    }

    /**
     * 绑定Activity对应的注入Factory的实现来源
     * Binds - 注解这个是一个被进行依赖注入的内容
     * 内部 WorkDetailActivitySubcomponent 支持父类的全部属性
     */
    @Binds
    @IntoMap
    @ActivityKey(WorkListDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindActivityInjectorFactory(
            WorkDetailActivitySubcomponent.WorkDetailActivitySubcomponentBuilder builder);

    @ActivityScope
    @Subcomponent(modules = WorkDetailEmptyModule.class)
    public interface WorkDetailActivitySubcomponent extends AndroidInjector<WorkListDetailActivity> {

        /**
         * Dagger implements this builder, and the map binding above hands it out as the activity's
         * injector factory.
         */
        @Subcomponent.Builder
        abstract class WorkDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<WorkListDetailActivity> {
        }
    }
}
