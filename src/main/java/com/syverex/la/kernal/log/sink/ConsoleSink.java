/*
 * Writes straight to Android logcat through Log.println on the calling thread, using a fixed tag
 * when none is given.
 */
package com.syverex.la.kernal.log.sink;

import android.util.Log;

/**
 * 使用系统默认{@link Log}输出的{@link Sink}实现，没有任何异步输出机制；<br/>
 */
public class ConsoleSink implements Sink {
    private static final String DEFAULT_TAG = "ConsoleLogOut";

    @Override
    public void write(int level, String tag, String msg) {
        // Empty messages are dropped, which also skips the blank lines that ChunkedPrinter's split
        // can produce.
        if (msg == null || msg.equals("")) {
            return;
        }

        String tagToPrint;
        if (tag == null || tag.equals("")) {

            tagToPrint = DEFAULT_TAG;
        } else {

            tagToPrint = tag;
        }

        Log.println(level, tagToPrint, msg);
    }
}
