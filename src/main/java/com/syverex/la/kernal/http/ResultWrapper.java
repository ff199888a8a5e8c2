package com.syverex.la.kernal.http;

/**
 * The wrapper of result with the unified structure.
 */
public interface ResultWrapper<T> {

    /**
     * HttpExecutor treats a null wrapper, not success() false, as failure.
     */
    boolean success();

    String code();

    String msg();

    T data();

    Object errorData();

    HttpResponse response();

}
