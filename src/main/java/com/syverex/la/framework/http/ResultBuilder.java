/*
 * RequestData that also keeps the raw body object. Its Builder makes newData produce a
 * ResultBuilder and records the body into it in setBody before passing the body on to the parent
 * builder.
 */
package com.syverex.la.framework.http;

import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.http.RequestConfig;
import com.syverex.la.kernal.lf.request.RequestData;

/**
 * 用于存放请求过程中的中间数据的容器
 */
public class ResultBuilder extends RequestData {
    private Object data;

    public Object getData() {
        return data;
    }

    public static class Builder extends RequestData.Builder {

        @Override
        protected RequestData newData() {
            return createResultBuilder();
        }

        public Builder(RequestConfig config) {
            super(config);
        }

        /**
         * Overrides must still return a ResultBuilder, because setBody casts the builder's data to
         * that type.
         */
        protected ResultBuilder createResultBuilder() {
            return new ResultBuilder();
        }

        /**
         * The body is stored on the ResultBuilder first, so getData() returns the same object that
         * was passed to the parent builder.
         */
        @Override
        public RequestBuilder setBody(Object o) {
            ((ResultBuilder) data).data = o;
            return super.setBody(o);
        }
    }
}
