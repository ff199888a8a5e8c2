/*
 * Fetches the work-detail filter options by calling BaseFeature.request with the
 * queryConditionDate endpoint, returning its ResultWrapper as is.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.request;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.major.api.MajorApi;

import javax.inject.Inject;

public class WorkDetailFilterRequest extends BaseFeature {

    @Inject
    public WorkDetailFilterRequest() {
    }

    public ResultWrapper queryFilters() {
        return super.request(MajorApi.queryConditionDate);
    }
}
