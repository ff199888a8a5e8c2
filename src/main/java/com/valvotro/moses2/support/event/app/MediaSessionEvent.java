/*
 * Carries a play type and a start time for a playback session, and maps them to and from the
 * inherited extra map of a generic AppEvent. toAppEvent stores both values in extra under
 * camelCase keys and returns this object. fromAppEvent copies the source's extra map, lifts those
 * keys into the two fields, then copies the common attributes.
 */
package com.valvotro.moses2.support.event.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 播放会话事件类
 *
 */
@Category(value = "app")
public class MediaSessionEvent extends AppEvent {

    @Expose
    @SerializedName(value = "play_type")
    public String playType;

    @Expose
    @SerializedName(value = "begin_time")
    public String startTime;

    public MediaSessionEvent() {
        // The eventType set here is replaced by the source's value when fromAppEvent runs.
        this.eventType = "play";
    }

    @Override
    public AppEvent toAppEvent() {
        this.extra.put("playType", this.playType);
        this.extra.put("startTime", this.startTime);
        return this;
    }

    public void fromAppEvent(AppEvent event) {
        this.extra.putAll(event.extra);

        // Each lifted key is removed so that it lives only in its field and not also in extra. A
        // missing key leaves the field null.
        this.playType = (String) event.extra.get("playType");
        this.extra.remove("playType");

        this.startTime = (String) event.extra.get("startTime");
        this.extra.remove("startTime");
        this.id = event.id;
        this.appVersion = event.appVersion;
        this.mosesVersion = event.mosesVersion;
        this.platform = event.platform;
        this.platformVersion = event.platformVersion;
        this.phoneNumber = event.phoneNumber;
        this.imei = event.imei;
        this.imsi = event.imsi;
        this.eventType = event.eventType;
        this.url = event.url;
        this.reference = event.reference;
        this.netType = event.netType;
        this.timestamp = event.timestamp;
        this.userId = event.userId;
        this.uuid = event.uuid;
        this.deviceId = event.deviceId;
        this.brand = event.brand;
        this.channel = event.channel;
        this.resolution = event.resolution;
        this.carrier = event.carrier;
        this.model = event.model;
        this.language = event.language;
    }
}
