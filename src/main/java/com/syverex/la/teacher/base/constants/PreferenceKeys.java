/*
 * Key strings under which preference values are stored and read.
 */
package com.syverex.la.teacher.base.constants;

/**
 * 偏好设置中使用到的key
 */
public interface PreferenceKeys {

    String loginTokenKey = "LOGIN_TOKEN";

    String nowUserKey = "NOW_USER";

    String lastUserAccountKey = "LAST_USER_ACCOUNT";

    /**
     * Stores an int: PowerCheckSubscriber reads -1 when it is missing, writes 1, and logs out on
     * 0.
     */
    String hasPowerKey = "HAS_POWER";
    String hasShowNotificationRemindKey = "HAS_SHOW_NOTIFICATION_REMIND";

    String firstStartKey = "FIRST_START";
}
