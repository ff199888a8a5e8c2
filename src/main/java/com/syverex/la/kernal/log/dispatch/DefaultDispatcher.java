/*
 * Prints one log line: it checks this dispatcher's enabled flag, resolves the effective level, and
 * then hands the assembled tag and the message to every resolved printer in list order.
 */
package com.syverex.la.kernal.log.dispatch;

import com.syverex.la.kernal.log.logger.config.LogConfigSource;
import com.syverex.la.kernal.log.printer.Printer;

import java.util.List;

/**
 * {@link Dispatcher}侧日志真正合并输出逻辑;<br/>
 * {@link #log(int, String)}方法用于输出一条日志;<br/>
 */
public class DefaultDispatcher extends BaseDispatcher {

    /**
     * 构造函数,尽量使用{@link DispatcherFactory}构造;<br/>
     * @param config 全局日志配置
     */
    DefaultDispatcher(LogConfigSource config) {
        super(config);
    }

    /**
     * {@inheritDoc}
     * 注意:只有在日志级别合法(2~7)且不低于生效的日志级别时,才输出日志;<br/>
     */
    @Override
    public void log(int level, String msg) {
        if (!isEnabled()) {
            return;
        }

        int realLevel = resolveLevel();
        // Levels outside 2–7 are dropped even when the threshold is lower. Example: with an
        // effective level of 4, level 3 is dropped and level 6 is printed. buildMessage runs only
        // inside this branch, so a withTag tag set for a filtered message stays pending for the
        // next call on the thread.
        if (level >= 2 && level <= 7 && level >= realLevel) {
            String message = buildMessage();
            List<Printer> printers = resolvePrinters();

            for (Printer printer : printers) {
                printer.print(level, message, msg);
            }
        }
    }
}
