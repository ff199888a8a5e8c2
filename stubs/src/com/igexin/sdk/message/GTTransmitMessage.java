// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk.message;

/** A pass-through message pushed to the app: the payload bytes as the server sent them. */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
