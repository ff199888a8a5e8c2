/*
 * Sends feedback text to the server as a parameter map.
 */
package com.syverex.la.teacher.major.modules.defaults;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.major.api.MajorApi;

@Singleton
public class FeedbackManager extends BaseFeature {
    @Inject
    public FeedbackManager() {

    }

    /**
     * Puts the content and a type of 0 into a map, passes it to the base request helper for the
     * addSuggestion endpoint and returns that ResultWrapper unchanged.
     */
    public ResultWrapper submitFeedback(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", 0);
        return super.requestWithParams(MajorApi.addSuggestion, map);
    }
}
