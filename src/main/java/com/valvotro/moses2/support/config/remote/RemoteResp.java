/*
 * Holds a remote response's code, message, success flag and typed result, each field exposed to
 * Gson.
 */
package com.valvotro.moses2.support.config.remote;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class RemoteResp<T> {

    @Expose
    public String code;

    @Expose
    public String message;

    @Expose
    public boolean success;

    @Expose
    public T     resultObject;

}
