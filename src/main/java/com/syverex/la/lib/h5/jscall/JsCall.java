/*
 * Value object for a JavaScript function call, holding a name, arguments and optional prefix and
 * suffix text. It is built through factories and chainable setters.
 */
package com.syverex.la.lib.h5.jscall;

import com.syverex.la.lib.dispatch.DispatchLogs;

public class JsCall {
    public String name;
    public String prefix;
    public String suffix;
    public Object[] args;

    private JsCall() {

    }

    /**
     * Returns null for a null name after logging it, so callers must check; with no varargs, args
     * is an empty array.
     */
    public static JsCall create(String name, Object... args) {
        JsCall call = null;
        if (name != null) {
            call = new JsCall();
            call.name = name;
            call.args = args;
        } else {
            DispatchLogs.log.info("func is null");
        }

        return call;
    }

    /**
     * The array is passed as the varargs array itself, so its elements become the arguments.
     */
    public static JsCall createWithArgs(String name, Object[] args) {
        return create(name, args);
    }

    public JsCall setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public JsCall setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public JsCall setArgs(Object[] args) {
        this.args = args;
        return this;
    }

    /**
     * eval执行js
     */
    public JsCall wrapInEval() {
        // Overwrites any earlier prefix and suffix.
        setPrefix("eval('('+").setSuffix("+')')");
        return this;
    }
}
