/*
 * Abstract base for named envelopes; with the one-argument constructor, getData returns the
 * envelope itself rather than a separate payload.
 */
package com.syverex.la.kernal.eventbus;

public abstract class BaseEnvelope implements Envelope {
    private String name;
    private Object data;

    public BaseEnvelope(String name) {
        this.name = name;
        data = this;
    }

    @Deprecated
    public BaseEnvelope(String name,Object data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
