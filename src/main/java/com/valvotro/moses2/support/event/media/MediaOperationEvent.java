/*
 * Records an operation on media, with its action, the operation's start and end and a begin time,
 * and converts between these fields and the inherited extra map of a generic MediaEvent.
 * toMediaEvent writes the four values into extra under camelCase keys and returns this instance.
 * fromMediaEvent merges the source's extra map, lifts the four keys into fields and removes them,
 * then copies the shared media attributes.
 */
package com.valvotro.moses2.support.event.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 媒体操作事件。
 *
 */
@Category(value = "media")
public class MediaOperationEvent extends MediaEvent {

    public static final int ACTION_PLAY           = 1;
    public static final int ACTION_PAUSE          = 2;
    public static final int ACTION_SEEK           = 3;
    public static final int ACTION_SWITCH_QUALITY = 4;

    @Expose
    @SerializedName(value = "oper_type")
    public String action;

    @Expose
    @SerializedName(value = "start_time")
    public String operationStart;

    @Expose
    @SerializedName(value = "end_time")
    public String operationEnd;

    @Expose
    @SerializedName(value = "begin_time")
    public String beginTime;

    public MediaOperationEvent(String eventType) {
        // A null argument becomes an empty string, so new MediaOperationEvent(null) has type "".
        // fromMediaEvent can still set type to the source's value, null included.
        this.type = eventType == null ? "" : eventType;
    }

    @Override
    public MediaEvent toMediaEvent() {
        this.extra.put("action", this.action);
        this.extra.put("operationStart", this.operationStart);
        this.extra.put("operationEnd", this.operationEnd);
        this.extra.put("beginTime", this.beginTime);
        return this;
    }

    /**
     * Entries already in this.extra are merged rather than replaced. Only this.extra loses the
     * lifted keys; the source map is untouched.
     */
    public void fromMediaEvent(MediaEvent event) {
        this.extra.putAll(event.extra);

        // Every lifted value is cast to String, so a non-String entry throws ClassCastException
        // and a missing one leaves the field null.
        this.action = (String) event.extra.get("action");
        this.extra.remove("action");

        this.operationStart = (String) event.extra.get("operationStart");
        this.extra.remove("operationStart");

        this.operationEnd = (String) event.extra.get("operationEnd");
        this.extra.remove("operationEnd");

        this.beginTime = (String) event.extra.get("beginTime");
        this.extra.remove("beginTime");
        this.id = event.id;
        this.appVersion = event.appVersion;
        this.mosesVersion = event.mosesVersion;
        this.userId = event.userId;
        this.platform = event.platform;
        this.platformVersion = event.platformVersion;
        this.phoneNumber = event.phoneNumber;
        this.imei = event.imei;
        this.imsi = event.imsi;
        this.deviceId = event.deviceId;
        this.netType = event.netType;
        this.url = event.url;
        this.online = event.online;
        this.type = event.type;
        this.timestamp = event.timestamp;
        this.uuid = event.uuid;
        this.brand = event.brand;
        this.channel = event.channel;
        this.resolution = event.resolution;
        this.carrier = event.carrier;
        this.model = event.model;
        this.language = event.language;
    }

    @Override
    public String toString() {
        return "[oper] " + this.action + "(" + this.operationStart + " ~ " + this.operationEnd + ")";
    }
}
