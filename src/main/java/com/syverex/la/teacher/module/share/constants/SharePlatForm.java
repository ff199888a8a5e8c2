package com.syverex.la.teacher.module.share.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Where a share may go: friends and circles of WeChat and QQ, and Weibo.
 */
public enum SharePlatForm {
    wechat_friend, wechat_friend_circle, qq_friend, qq_zone, sina_weibo;

    public static final List<SharePlatForm> all = Collections.unmodifiableList(Arrays.asList(values()));

    public static final List<SharePlatForm> friends = Collections.unmodifiableList(Arrays.asList(wechat_friend, qq_friend));
}
