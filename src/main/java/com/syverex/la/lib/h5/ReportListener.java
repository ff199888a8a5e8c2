/*
 * Callback for reporting an error with its code, description, URLs and timestamp.
 */
package com.syverex.la.lib.h5;

public interface ReportListener {

    /**
     * 上报错误信息
     */
    void report(String code, String desc, String url, String linkUrl, long errorTs);
}
