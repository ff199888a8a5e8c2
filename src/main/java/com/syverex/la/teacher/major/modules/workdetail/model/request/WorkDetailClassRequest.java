/*
 * Builds the filter map for the remind-homework call, sends it through
 * BaseFeature.requestWithParams and returns its ResultWrapper unchanged. Each filter comes from an
 * optional bean, and -1 marks an absent value. Only present values become keys in the map, which
 * is then wrapped under paramDTO.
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

public class WorkDetailClassRequest extends BaseFeature {

    @Inject
    public WorkDetailClassRequest() {
    }

    public ResultWrapper queryClassWorkList(ClassBean bean, int classIndex, SubjectBean subjectBean, TimeBean timeBean) {
        Map<String, Object> appQueryConditionMap = new HashMap<>();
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
            // Example: memClassList [3, 5] with classIndex 1 sends memclass 5. With classIndex 2
            // the size check fails, so no memclass key is added.
            if (memClassList != null && memClassList.size() > classIndex) {
                memClass = memClassList.get(classIndex);
            }
        }
        // A ClassBean's gradeYear is sent even when it is 0, since only -1 is filtered out. The
        // keys here are enrollmentYear and memclass, unlike the gradeYear and memClass keys of
        // WorkDetailQueryRequest.
        if (gradeYear != -1) {
            appQueryConditionMap.put("enrollmentYear", gradeYear);
        }
        if (memClass != -1) {
            appQueryConditionMap.put("memclass", memClass);
        }

        int subjectId = -1;
        if (subjectBean != null) {
            subjectId = subjectBean.getSubjectId();
        }
        if (subjectId != -1) {
            appQueryConditionMap.put("subjectId", subjectId);
        }

        final Map<String, Object> states = new HashMap();
        states.put("paramDTO", appQueryConditionMap);
        return super.requestWithParams(MajorApi.remindHomework, states);
    }
}
