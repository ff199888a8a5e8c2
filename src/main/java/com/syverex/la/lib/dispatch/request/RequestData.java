/*
 * Mutable Request implementation that adds a name to method, params and callback. The Request
 * accessors method(), params() and callback() return the same fields as the bean getters.
 */
package com.syverex.la.lib.dispatch.request;

import com.syverex.la.lib.dispatch.Request;

public class RequestData implements Request {

    private String name;
    private String method;
    private String params;

    private String callback;

    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Leaves callback null: create("pay", "start", "id=7") gives callback() == null until
     * setCallback is called. The name is not part of Request and can only be read through getName.
     */
    public static RequestData create(String name, String method, String params){
        RequestData data = new RequestData();
        data.setMethod(method);
        data.setName(name);
        data.setParams(params);
        return data;
    }

    @Override
    public String method() {
        return method;
    }

    @Override
    public String params(){
        return params;
    }

    @Override
    public String callback() {
        return callback;
    }
}
