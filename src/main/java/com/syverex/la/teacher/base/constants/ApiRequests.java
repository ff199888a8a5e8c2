/*
 * Holds two shared POST request configs: a signed logout call with null as its response type, and
 * a teacher info call whose response is parsed into UserDetailInfoEntity.
 */
package com.syverex.la.teacher.base.constants;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.teacher.base.model.entity.UserDetailInfoEntity;

public interface ApiRequests {

    RequestConfig logoutRequest = ApiRequest.createPost("authservice.LoginServiceFacade.logout", null)
            .setSigned(true);

    RequestConfig teacherInfoRequest = ApiRequest.createPost("tai.AppHomeworkFacade.queryTeacherInfo",
            UserDetailInfoEntity.class);

}
