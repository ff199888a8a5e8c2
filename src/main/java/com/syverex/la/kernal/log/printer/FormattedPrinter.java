/*
 * Turns each message into one comma-separated line of timestamp, level name, tag and text, ended
 * by the system line separator, and hands that line to a FileSink built from the given Context.
 */
package com.syverex.la.kernal.log.printer;

import android.content.Context;

import com.syverex.la.kernal.log.sink.Sink;
import com.syverex.la.kernal.log.sink.FileSink;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主要是对Log打印做了简单格式化操作,输出时会为每条打印加上时间信息
 * 同时打印信息采用逗号隔开;<br/>
 */
public class FormattedPrinter implements Printer {
    private static final String SEPARATOR = ",";
    private static final String NEWLINE = System.getProperty("line.separator");

    private Context context;
    private Sink sink;

    /**
     * 构造函数
     * @param ctx 用于创建{@link Sink}的上下文
     */
    public FormattedPrinter(Context ctx) {
        context = ctx;
        sink = getSink();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void print(int level, String tag, String msg) {
        // Example: level 6, tag "App-Net" and message "timeout" give a line in the form
        // "yyyy-MM-dd HH:mm:ss,ERROR,App-Net,timeout" followed by a newline.
        String line = formatLine(level, tag, msg);
        sink.write(level, tag, line);
    }

    @Override
    public Sink getSink() {

        return new FileSink(context);
    }

    private String formatLine(int level, String tag, String msg) {
        // A new SimpleDateFormat is built for each line, so no formatter instance is shared
        // between threads. The time is shown in the device's default time zone.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null tag or message is concatenated as the text "null".
        return format.format(date) + SEPARATOR + levelName(level) + SEPARATOR + tag + SEPARATOR + msg + NEWLINE;
    }

    /**
     * Maps the 2–7 scale to names; any other value, such as 0 or 8, prints UNKNOWN.
     */
    private static String levelName(int level) {
        String levelName;
        switch (level){
            case 5:
                levelName = "WARN";
                break;
            case 3:
                levelName = "DEBUG";
                break;
            case 2:
                levelName = "VERBOSE";
                break;
            case 6:
                levelName = "ERROR";
                break;
            case 4:
                levelName = "INFO";
                break;
            case 7:
                levelName = "ASSERT";
                break;
            default:
                levelName = "UNKNOWN";
        }
        return levelName;
    }
}
