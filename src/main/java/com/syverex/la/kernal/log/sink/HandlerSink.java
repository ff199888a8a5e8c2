/*
 * Moves each write off the caller's thread. write packs the level, tag and message into a Bundle
 * and sends it to a Handler on the LogThread looper. There, handleMessage unpacks the Bundle and
 * calls the subclass's emit. A Handler processes messages in the order they are sent, so emits
 * from one sink run one at a time and in order.
 */
package com.syverex.la.kernal.log.sink;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syverex.la.kernal.log.LogThread;

import java.lang.ref.WeakReference;

/**
 * 使用{@link LogThread}的线程做异步控制的日志输出接口规范，日志经{@link #write(int, String, String)}投递后，由该线程的{@link Looper}统一调度；<br/>
 * 子类通过规范{@link #emit(int, String, String)}方法来做不同存储方式的拓展，如写入本地文件等；<br/>
 */
public abstract class HandlerSink implements Sink {
    private static final String KEY_LEVEL   = "level";
    private static final String KEY_TAG     = "tag";
    private static final String KEY_MESSAGE = "message";

    protected Handler handler;

    public HandlerSink() {
        // The looper is fixed at construction, so every emit for this sink runs on that thread.
        handler = new MessageHandler(LogThread.getThread().getLooper(), this);
    }

    @Override
    public void write(int level, String tag, String msg) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEVEL, level);
        bundle.putString(KEY_TAG, tag);
        bundle.putString(KEY_MESSAGE, msg);

        // Message.obtain takes a message from the platform's pool rather than allocating a new one
        // for each log line.
        Message m = Message.obtain();
        m.setData(bundle);
        handler.sendMessage(m);
    }

    /**
     * 提供给子类统一定义日志的输出实现，在日志线程中被调用；<br/>
     * @param level 日志级别
     * @param tag Log日志Tag
     * @param msg 消息内容
     */
    protected abstract void emit(int level, String tag, String msg);

    private static class MessageHandler extends Handler {
        /**
         * The weak reference does not keep the sink alive while its messages wait in the queue.
         */
        private WeakReference<HandlerSink> owner;

        private MessageHandler(Looper l, HandlerSink owner) {
            super(l);
            this.owner = new WeakReference<HandlerSink>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int level = bundle.getInt(KEY_LEVEL);
            String tag = bundle.getString(KEY_TAG);
            String data = bundle.getString(KEY_MESSAGE);

            // If the sink has already been garbage-collected, the queued line is dropped without
            // calling emit.
            HandlerSink target = owner != null ? owner.get() : null;
            if (target != null) {
                target.emit(level, tag, data);
            }
        }
    }
}
