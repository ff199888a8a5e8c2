/*
 * Serves a stored body string as an HTTP response that always reports 200 and has no headers; it
 * is Serializable, which CacheStore.put requires before it keeps a value.
 */
package com.syverex.la.kernal.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * A response body kept by a CacheStrategy and served again in place of a fetch.
 */
public class CacheResponse implements HttpResponse, Serializable {
    private String body;

    public CacheResponse(String body) {
        this.body = body;
    }

    @Override
    public int getResponseCode() {
        return HTTP_OK;
    }

    @Override
    public boolean isSuccess() {
        // Success depends on the body alone: after destroy() sets it to null, this turns false.
        return body != null;
    }

    @Override
    public String getHeader(String name, String defaultValue) {
        return defaultValue;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public InputStream getInputStream() {
        // The body is encoded as UTF-8 on each call; a null body yields an empty stream instead of
        // a NullPointerException.
        return new ByteArrayInputStream(body == null ? new byte[0] : body.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public long getTotalLength() {
        return body == null ? 0 : body.getBytes(Charset.forName("UTF-8")).length;
    }

    @Override
    public void destroy() {
        body = null;
    }
}
