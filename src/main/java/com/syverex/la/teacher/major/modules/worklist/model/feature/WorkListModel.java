/*
 * Fetches the home data for the work list: fetchDeadLines issues the base request for
 * MajorApi.homeIndex and returns its ResultWrapper unchanged, and @Singleton keeps one instance
 * per component.
 */
package com.syverex.la.teacher.major.modules.worklist.model.feature;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.major.api.MajorApi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WorkListModel extends BaseFeature {

  @Inject
  public WorkListModel() {}

  public ResultWrapper fetchDeadLines() {
    return super.request(MajorApi.homeIndex);
  }
}
