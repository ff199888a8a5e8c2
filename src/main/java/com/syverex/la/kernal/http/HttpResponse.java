package com.syverex.la.kernal.http;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse {

    /**
     * Standard HTTP success status code.
     */
    int HTTP_OK = 200;

    /**
     * @return http status code
     */
    int getResponseCode();

    /**
     * @return 判断请求是否成功
     */
    boolean isSuccess();

    /**
     * @param name         header name
     * @param defaultValue default value
     * @return header value
     */
    String getHeader(String name, String defaultValue);

    /**
     * @return http body
     */
    String getBody();

    /**
     * download reads this stream in 2048-byte chunks and closes it afterwards.
     */
    InputStream getInputStream() throws IOException;

    /**
     * When request large files via HTTP, we should get the length to show progress bar.
     *
     * @return total length of the http body
     */
    long getTotalLength();

    void destroy();

}
