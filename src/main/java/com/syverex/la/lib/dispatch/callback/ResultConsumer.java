/*
 * Receives a result object; NO_OP drops every result, for callers that need none.
 */
package com.syverex.la.lib.dispatch.callback;

/**
 * 接收结果的回调
 */
public interface ResultConsumer {

    void accept(Object result);

    ResultConsumer NO_OP = new ResultConsumer() {
        @Override
        public void accept(Object result) {

        }
    };
}
