/*
 * Hands each log line to the shared FileLogManager on the log thread inherited from HandlerSink.
 * Only msg is written to the file; level and tag are not written separately.
 */
package com.syverex.la.kernal.log.sink;

import android.content.Context;

/**
 * 写log日志专用类，日志接入规范;<br/>
 */
public class FileSink extends HandlerSink {
    private FileLogManager manager;

    /**
     * 构造函数
     * @param context 上下文
     */
    public FileSink(Context context) {
        this.manager = FileLogManager.getInstance(context);
    }

    @Override
    protected void emit(int level, String tag, String msg) {
        manager.write(msg);
    }

    /**
     * 获取Log输出配置类{@link FileConfig};提供修改Log输出行为操作;
     * @return 文件配置
     */
    public FileConfig getConfig() {
        return manager.getConfig();
    }
}
