/*
 * Builds the paged homework-list query and sends it through BaseFeature.requestWithParams to
 * pageHomeworkByCondition, returning the ResultWrapper as is. The map always carries
 * deadLineStatus, pageCurrent and type 1. The optional filters follow the same rule as
 * WorkDetailClassRequest, where -1 means absent. The whole map is wrapped under
 * appQueryConditionDTO.
 */
package com.syverex.la.teacher.major.modules.workdetail.model.request;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.major.api.MajorApi;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.ClassBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SubjectBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.TimeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WorkDetailQueryRequest extends BaseFeature {

    @Inject
    public WorkDetailQueryRequest() {
    }

    /**
     * pageCode is sent unchanged as pageCurrent, so the caller drives paging.
     */
    public ResultWrapper queryWorkList(int deadLineStatus, ClassBean bean, int classIndex, SubjectBean subjectBean, TimeBean timeBean, int pageCode) {
        Map<String, Object> appQueryConditionMap = new HashMap<>();
        appQueryConditionMap.put("deadLineStatus", deadLineStatus);
        appQueryConditionMap.put("type", 1);
        appQueryConditionMap.put("pageCurrent", pageCode);
        int endDays = -1;
        if (timeBean != null) {
            endDays = timeBean.getEndDay();
        }
        if (endDays != -1) {
            appQueryConditionMap.put("endDays", endDays);
        }

        int gradeYear = -1;
        int memClass = -1;
        if (bean != null) {
            gradeYear = bean.getGradeYear();
            List<Integer> memClassList = bean.getMemClassList();
            // The size check skips the class filter when classIndex is past the end of the list,
            // for example classIndex 2 on a two-element list.
            if (memClassList != null && memClassList.size() > classIndex) {
                memClass = memClassList.get(classIndex);
            }
        }
        // The keys here are gradeYear and memClass, not the enrollmentYear and memclass used by
        // the remind request. A gradeYear of 0 is still sent.
        if (gradeYear != -1) {
            appQueryConditionMap.put("gradeYear", gradeYear);
        }
        if (memClass != -1) {
            appQueryConditionMap.put("memClass", memClass);
        }

        int subjectId = -1;
        if (subjectBean != null) {
            subjectId = subjectBean.getSubjectId();
        }
        if (subjectId != -1) {
            appQueryConditionMap.put("subjectId", subjectId);
        }

        final Map<String, Object> states = new HashMap();
        states.put("appQueryConditionDTO", appQueryConditionMap);
        return super.requestWithParams(MajorApi.pageHomeworkByCondition, states);
    }
}
