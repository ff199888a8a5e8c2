package com.syverex.la.teacher.major.modules.workdetail.di;

import dagger.Module;

/**
 * 当前ActivityScope使用的Module，暂无绑定
 */
@Module
public abstract class WorkDetailEmptyModule {

}
