/*
 * Prints a message to a ConsoleSink. It splits the message into chunks of at most chunkSize bytes
 * in the default-charset encoding, then splits each chunk into lines at the system line separator.
 */
package com.syverex.la.kernal.log.printer;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.sink.Sink;
import com.syverex.la.kernal.log.sink.ConsoleSink;

/**
 * 主要用于对长文本做截断处理(这里没有对特殊空间如,中文字符做处理);<br/>
 * 针对可能输出的较长文本,做默认大小{@link #MAX_CHUNK_SIZE}的切割并输出同一{@link Sink}的处理;<br/>
 */
public class ChunkedPrinter implements Printer {
    /**
     * Example: with the default of 4000, an 8500-byte message prints as chunks of 4000, 4000 and
     * 500 bytes.
     */
    private static int MAX_CHUNK_SIZE = 4 * 1000;

    private int chunkSize;
    private Sink sink;

    /**
     * 构造函数
     */
    public ChunkedPrinter() {
        this(MAX_CHUNK_SIZE);
    }

    /**
     * 构造函数,用于设置最大长文本长度
     * @param size 最大长文本长度
     */
    public ChunkedPrinter(int size) {
        chunkSize = size;
        // The sink is made once, here, through getSink, so a subclass that overrides getSink
        // chooses the sink for every print.
        sink = getSink();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void print(int level, String tag, String msg) {
        // Length is counted in encoded bytes, not characters, so multi-byte text reaches the limit
        // sooner.
        byte[] bytes = msg.getBytes();
        int length = bytes.length;

        if (length <= chunkSize) {
            printLines(level, tag, msg);
        } else {
            for (int i = 0; i < length; i += chunkSize) {
                int count = Math.min(length - i, chunkSize);
                //create a new String with system's default charset (which is UTF-8 for Android)
                printLines(level, tag, new String(bytes, i, count));
            }
        }
    }

    @Override
    public Sink getSink() {

        return new ConsoleSink();
    }

    private void printLines(@LogLevel int level, String tag, String msg) {
        String separator = System.getProperty("line.separator");
        // split takes a regex, and the line separator holds no regex metacharacters, so it matches
        // literally. Trailing empty pieces are discarded, and ConsoleSink skips any empty lines
        // left in between.
        String[] lines = msg.split(separator);
        for (String line : lines) {
            sink.write(level, tag, line);
        }
    }
}
