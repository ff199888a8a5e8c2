package com.syverex.la.framework.log;

import java.io.File;

/**
 * 日志上传者
 */

public interface Uploader {

    /**
     * 上传接口
     * @param saveDir 待上传的日志文件夹
     * @param uploadBatch 上传批量大小, 单位 byte
     */
    void upload(File saveDir, long uploadBatch);

}
