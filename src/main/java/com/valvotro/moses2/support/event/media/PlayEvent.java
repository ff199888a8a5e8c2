/*
 * Describes a playback event with a status, stay time, begin time and a point identifier and time,
 * and converts between these fields and the inherited extra map of a generic MediaEvent.
 * toMediaEvent writes all five values into extra under camelCase keys and returns this instance.
 * fromMediaEvent merges the source's extra map, lifts the five keys into fields and removes them,
 * then copies the shared media attributes.
 */
package com.valvotro.moses2.support.event.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 播放事件。
 *
 */
@Category(value = "media")
public class PlayEvent extends MediaEvent {

    @Expose
    @SerializedName(value = "stay_time")
    public String stayTime;

    @Expose
    @SerializedName(value = "begin_time")
    public String beginTime;

    @Expose
    @SerializedName(value = "point_id")
    public String pointId;

    @Expose
    @SerializedName(value = "point_time")
    public String pointTime;

    @Expose
    public String status;

    public PlayEvent(String eventType) {
        // A null eventType is stored as an empty string, so new PlayEvent(null) has type "".
        this.type = eventType == null ? "" : eventType;
    }

    @Override
    public MediaEvent toMediaEvent() {
        this.extra.put("status", this.status);
        this.extra.put("stayTime", this.stayTime);
        this.extra.put("beginTime", this.beginTime);
        this.extra.put("pointId", this.pointId);
        this.extra.put("pointTime", this.pointTime);
        return this;
    }

    public void fromMediaEvent(MediaEvent event) {
        // The merge comes first so that every source entry is kept. The removals after it strip
        // only the lifted keys from this.extra and leave the source map unchanged.
        this.extra.putAll(event.extra);

        this.status = (String) event.extra.get("status");
        this.extra.remove("status");

        this.stayTime = (String) event.extra.get("stayTime");
        this.extra.remove("stayTime");

        this.beginTime = (String) event.extra.get("beginTime");
        this.extra.remove("beginTime");

        this.pointId = (String) event.extra.get("pointId");
        this.extra.remove("pointId");

        this.pointTime = (String) event.extra.get("pointTime");
        this.extra.remove("pointTime");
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
        // Null fields print as text; for example, stayTime "30" with no status or pointId gives
        // "[play] 30(null) * null".
        return "[play] " + this.stayTime + "(" + this.status + ") * " + this.pointId;
    }
}
