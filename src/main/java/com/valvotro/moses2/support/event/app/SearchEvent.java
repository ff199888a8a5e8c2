/*
 * Captures a search's keywords, result count and duration, and converts them to and from the
 * inherited extra map of a generic AppEvent. toAppEvent writes all three values into extra under
 * camelCase keys and returns this instance. fromAppEvent merges another event's extra map, moves
 * those three keys into fields, then copies the shared event attributes.
 */
package com.valvotro.moses2.support.event.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.event.Category;

/**
 * <p/>
 * 搜索事件类
 *
 */
@Category(value = "app")
public class SearchEvent extends AppEvent {

    @Expose
    @SerializedName(value = "key_words")
    public String keywords;

    @Expose
    @SerializedName(value = "result_num")
    public String resultCount;

    @Expose
    @SerializedName(value = "dur")
    public long    duration;

    public SearchEvent() {
        this.eventType = "search";
    }

    @Override
    public AppEvent toAppEvent() {
        this.extra.put("keywords", this.keywords);
        this.extra.put("resultCount", this.resultCount);
        this.extra.put("duration", this.duration);
        return this;
    }

    /**
     * Existing entries in this.extra survive the merge. Only this.extra loses the lifted keys; the
     * source event's map is left as it was.
     */
    public void fromAppEvent(AppEvent event) {
        this.extra.putAll(event.extra);

        this.keywords = (String) event.extra.get("keywords");
        this.extra.remove("keywords");

        this.resultCount = (String) event.extra.get("resultCount");
        this.extra.remove("resultCount");

        // Reading through Number accepts a Long or a Double, and no entry means 0.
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
        // Null fields print as text; for example, keywords "tv" with no count gives "[search]
        // tv(null)".
        return "[search] " + this.keywords + "(" + this.resultCount + ")";
    }
}
