package com.syverex.la.teacher.major.modules.message;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.major.api.MajorApi;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The teacher's messages: unread count (kept per type list), pages, marking read.
 */
@Singleton
public class MessageManager extends BaseFeature {

    private final Map<List<String>, Integer> unreadCounts = new HashMap<>();

    @Inject
    public MessageManager() {
    }

    /**
     * The count last fetched for these types, or null when none was.
     */
    @Nullable
    public synchronized Integer getUnreadCount(List<String> types) {
        return unreadCounts.get(types);
    }

    /**
     * Asks the server; null when the request failed.
     */
    @Nullable
    public Integer fetchUnreadCount(List<String> types) {
        Map<String, Object> params = new HashMap<>();
        params.put("types", types);
        ResultWrapper<Map<String, Integer>> result = super.requestWithParams(MajorApi.queryUnreadCount, params);
        if (!result.success() || result.data() == null) {
            return null;
        }
        Integer count = result.data().get("unreadCount");
        synchronized (this) {
            unreadCounts.put(types, count);
        }
        return count;
    }

    public ResultWrapper<PageList<MessageEntity>> fetchMessages(List<String> types, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("types", types);
        params.put("pageCurrent", page);
        return super.requestWithParams(MajorApi.pageMessage, params);
    }

    /**
     * id null marks all messages of these types read. On success the cached counts are dropped.
     */
    public ResultWrapper<Object> markRead(List<String> types, @Nullable String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("types", types);
        if (id != null) {
            params.put("id", id);
        }
        ResultWrapper<Object> result = super.requestWithParams(MajorApi.markRead, params);
        if (result.success()) {
            synchronized (this) {
                unreadCounts.clear();
            }
        }
        return result;
    }
}
