/*
 * Describes a live-stream event with a stay time, a begin time and a status, and converts between
 * these fields and the inherited extra map of a generic MediaEvent. toMediaEvent stores all three
 * in extra under camelCase keys and returns this object. fromMediaEvent merges the source's extra
 * map, lifts the three keys into fields and removes them, then copies the shared media attributes,
 * type and online included.
 */
package com.valvotro.moses2.support.event.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 直播事件。
 *
 */
@Category(value = "media")
public class LiveEvent extends MediaEvent {

    @Expose
    @SerializedName(value = "stay_time")
    public String stayTime;

    @Expose
    @SerializedName(value = "begin_time")
    public String beginTime;

    @Expose
    public String status;

    public LiveEvent() {
        // fromMediaEvent later overwrites this default with the source event's type.
        this.type = "live";
    }

    @Override
    public MediaEvent toMediaEvent() {
        this.extra.put("status", this.status);
        this.extra.put("stayTime", this.stayTime);
        this.extra.put("beginTime", this.beginTime);
        return this;
    }

    public void fromMediaEvent(MediaEvent event) {
        this.extra.putAll(event.extra);

        // All three values are read as Strings, so a non-String entry throws ClassCastException
        // and a missing one leaves the field null.
        this.status = (String) event.extra.get("status");
        this.extra.remove("status");

        this.stayTime = (String) event.extra.get("stayTime");
        this.extra.remove("stayTime");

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
        return "[live] " + this.stayTime + "(" + this.status + ")";
    }
}
