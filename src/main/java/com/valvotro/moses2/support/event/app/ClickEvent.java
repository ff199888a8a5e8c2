/*
 * Models a click with an identifier and a duration, and converts between these typed fields and
 * the inherited extra map of a generic AppEvent. toAppEvent writes both values into extra under
 * camelCase keys and returns the same object. fromAppEvent reverses this: it merges another
 * event's extra map, lifts the two keys into fields and copies the shared attributes.
 */
package com.valvotro.moses2.support.event.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 点击事件类
 *
 */
@Category(value = "app")
public class ClickEvent extends AppEvent {

    @Expose
    @SerializedName(value = "click_id")
    public String clickId;

    @Expose
    @SerializedName(value = "da")
    public long    duration;

    public ClickEvent() {
        this.eventType = "click";
    }

    @Override
    public AppEvent toAppEvent() {
        this.extra.put("clickId", this.clickId);
        this.extra.put("duration", this.duration);
        return this;
    }

    /**
     * Entries already in this.extra are kept and merged. Only this.extra loses the lifted keys, so
     * the source event's map stays intact.
     */
    public void fromAppEvent(AppEvent event) {
        this.extra.putAll(event.extra);

        this.clickId = (String) event.extra.get("clickId");
        this.extra.remove("clickId");

        // Casting to Number rather than Long accepts any boxed numeric, such as a Double. A
        // missing key gives a duration of 0.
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
        return "[click] " + this.clickId;
    }
}
