/*
 * Declares the gateway calls as RequestConfig constants. Each one is built by
 * ApiRequest.createPost from a dotted service name and the type the result is read as. Presenters
 * and managers pass a constant to the request layer together with their parameters. Four calls
 * give null instead of a result type: sendVerifyCode, registerUser, addSuggestion and markRead.
 */
package com.syverex.la.teacher.major.api;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.major.model.entity.CheckUpDateEntity;
import com.syverex.la.teacher.major.modules.login.model.entity.LoginModel;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.RushJobResult;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SelectListBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.WorkBean;
import com.syverex.la.teacher.major.modules.worklist.model.entity.HomeEntity;

import java.util.Map;

/**
 * The gateway services the screens post to (legacy api, service name in the body).
 */
public interface MajorApi {

    /**
     * Its result is read as LoginModel.
     */
    RequestConfig teacherLogin = ApiRequest.createPost("authservice.LoginServiceFacade.teacherLogin",
            LoginModel.class);

    /**
     * No result type is given, so callers use only whether the call succeeded.
     */
    RequestConfig sendVerifyCode = ApiRequest.createPost("authservice.RegisterServiceFacade.sendVerifyCode", null);

    RequestConfig registerUser = ApiRequest.createPost("authservice.RegisterServiceFacade.registerUser", null);

    /**
     * Its result is read as CheckUpDateEntity.
     */
    RequestConfig appVersionCheck = ApiRequest.createPost("tai.AppVersionFacade.appVersionCheck",
            CheckUpDateEntity.class);

    RequestConfig addSuggestion = ApiRequest.createPost("tai.AppSuggestionFacade.addSuggestion", null);

    /**
     * Its result is read as HomeEntity.
     */
    RequestConfig homeIndex = ApiRequest.createPost("tai.AppHomeworkFacade.homeIndex", HomeEntity.class);

    /**
     * Its result is read as SelectListBean.
     */
    RequestConfig queryConditionDate = ApiRequest.createPost("tai.AppHomeworkFacade.queryConditionDate",
            SelectListBean.class);

    /**
     * An anonymous TypeToken subclass keeps the generic argument at runtime, which a Class such as
     * PageList.class cannot express.
     */
    RequestConfig pageHomeworkByCondition = ApiRequest.createPost("tai.AppHomeworkFacade.pageHomeworkByCondition",
            new TypeToken<PageList<WorkBean>>() {}.getType());

    /**
     * Its result is read as RushJobResult.
     */
    RequestConfig remindHomework = ApiRequest.createPost("tai.AppHomeworkFacade.remindHomework",
            RushJobResult.class);

    /**
     * Params: types (the message types counted). Result: {unreadCount}.
     */
    RequestConfig queryUnreadCount = ApiRequest.createPost("tai.AppMessageFacade.queryUnreadCount",
            new TypeToken<Map<String, Integer>>() {}.getType());

    /**
     * Params: types, pageCurrent. Result: one page of messages.
     */
    RequestConfig pageMessage = ApiRequest.createPost("tai.AppMessageFacade.pageMessage",
            new TypeToken<PageList<MessageEntity>>() {}.getType());

    /**
     * Params: types, and id (left out to mark every message read).
     */
    RequestConfig markRead = ApiRequest.createPost("tai.AppMessageFacade.markRead", null);
}
