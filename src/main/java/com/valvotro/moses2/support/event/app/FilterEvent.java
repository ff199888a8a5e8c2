/*
 * Records a filter action's result count and duration, and converts between these typed fields and
 * the inherited extra map of a generic AppEvent. toAppEvent writes both values into extra under
 * camelCase keys and returns this same instance. fromAppEvent merges another event's extra map,
 * moves the two keys out into fields, then copies the shared event attributes across.
 */
package com.valvotro.moses2.support.event.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 筛选事件类
 *
 */
@Category(value = "app")
public class FilterEvent extends AppEvent {

    @Expose
    @SerializedName(value = "result_num")
    public String resultCount;

    @Expose
    @SerializedName(value = "dur")
    public long    duration;

    public FilterEvent() {
        this.eventType = "filter";
    }

    @Override
    public AppEvent toAppEvent() {
        this.extra.put("resultCount", this.resultCount);
        this.extra.put("duration", this.duration);
        return this;
    }

    public void fromAppEvent(AppEvent event) {
        this.extra.putAll(event.extra);

        // resultCount is kept as a String, so a non-String value under this key makes the cast
        // throw ClassCastException.
        this.resultCount = (String) event.extra.get("resultCount");
        this.extra.remove("resultCount");

        // Reading through Number accepts a Long or a Double alike. An absent entry leaves duration
        // at 0.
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
        return "[filter] " + this.resultCount;
    }
}
