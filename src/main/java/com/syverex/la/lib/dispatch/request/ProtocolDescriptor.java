/*
 * Fluent description of a protocol: of() sets the invoker class and label, and chained setters
 * fill in method, callback and three flags that default to false. As a ProtocolSpec it reports the
 * label as its name, the invoker class as its target and the enabled flag as isAsync. Callback,
 * secure and background are read only through their own getters.
 */
package com.syverex.la.lib.dispatch.request;

import com.syverex.la.lib.dispatch.invoke.RequestInvoker;

public class ProtocolDescriptor implements ProtocolSpec {

    private Class protocolClass;
    private String label;
    private String method;
    private String callback;
    private boolean enabled = false;
    private boolean secure = false;
    private boolean background = false;

    /**
     * The private constructor makes of() the only way to create an instance.
     */
    private ProtocolDescriptor(){}

    public Class getProtocolClass() {
        return protocolClass;
    }

    @Override
    public String getMethod() {
        return method;
    }

    public String getLabel() {
        return label;
    }

    public String getCallback(){
        return callback;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public boolean isSecure(){
        return secure;
    }

    public boolean isBackground(){
        return background;
    }

    /**
     * Example: of(MyInvoker.class, "share").setMethod("open").setEnabled(true) gives a spec named
     * "share" whose isAsync() returns true.
     */
    public static  ProtocolDescriptor of(Class<? extends  RequestInvoker> clazz,String label){
        ProtocolDescriptor d = new ProtocolDescriptor();
        d.protocolClass = clazz;
        d.label = label;
        return d;
    }

    public ProtocolDescriptor setMethod(String method){
        this.method = method;
        return this;
    }

    public ProtocolDescriptor setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    public ProtocolDescriptor setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ProtocolDescriptor setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public ProtocolDescriptor setBackground(boolean background) {
        this.background = background;
        return this;
    }

    // --------------------- 接口方法

    @Override
    public String getName() {
        return label;
    }

    @Override
    public Class getTargetClass() {
        return protocolClass;
    }

    @Override
    public boolean isAsync() {
        // isAsync has no field of its own and returns the enabled flag.
        return enabled;
    }
}
