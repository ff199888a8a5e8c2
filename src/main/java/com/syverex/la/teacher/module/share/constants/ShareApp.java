package com.syverex.la.teacher.module.share.constants;

/**
 * The apps a share goes through, as reported when one is not installed.
 */
public enum ShareApp {
    qq, wechat, sina_weibo
}
