/*
 * Represents a page event whose type is supplied by the caller and whose only own value is a
 * duration, mapped to and from the inherited extra map of a generic AppEvent. toAppEvent puts the
 * duration into extra and returns this instance. fromAppEvent merges the source's extra map, lifts
 * duration into its field and copies the shared attributes, eventType included.
 */
package com.valvotro.moses2.support.event.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 页面事件类
 *
 */
@Category(value = "app")
public class PageEvent extends AppEvent {

    @Expose
    @SerializedName(value = "da")
    public long duration;

    public PageEvent(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public AppEvent toAppEvent() {
        this.extra.put("duration", this.duration);
        return this;
    }

    public void fromAppEvent(AppEvent event) {
        this.extra.putAll(event.extra);

        // Number covers both Long and Double values. A missing entry gives 0; for example, an
        // extra holding only other keys yields a duration of 0.
        Number number = (Number) event.extra.get("duration");
        this.duration = number != null ? number.longValue() : 0;
        this.extra.remove("duration");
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

    @Override
    public String toString() {
        return "[page] " + this.url;
    }
}
