/*
 * Holds one media event both as a stored row and as a Gson-serialised record, with each exposed
 * field mapped to a snake_case key and id left without @Expose. populate, given a core, fills the
 * shared device, app, network and time fields from the core's DeviceInfoProvider options and from
 * NetworkUtil. url, online and type are the media-specific fields it leaves for the caller or a
 * subclass. toMediaEvent returns the same object, and extra is the open map for further key/value
 * data. The id and timestamp accessors override BaseEvent's; the rest are plain getters and
 * setters.
 */
package com.valvotro.moses2.support.event.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.DeviceInfoProvider;
import com.valvotro.moses2.MosesCore;
import com.valvotro.moses2.event.Category;
import com.valvotro.moses2.support.event.BaseEvent;
import com.valvotro.moses2.support.converter.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stored media event (greenDAO entity of table MEDIA_EVENT); live, play and operation events extend it.
 */
@Category(value = "media")
public class MediaEvent extends BaseEvent {

    public Long id;
    /**
     * Defaults to "" and keeps that value only if populate gets no core and nothing else sets it.
     */
    @Expose
    @SerializedName(value = "app_version")
    public String appVersion = "";
    @Expose
    @SerializedName(value = "moses_version")
    public String mosesVersion = "";
    @Expose
    @SerializedName(value = "user_id")
    public String userId;
    @Expose
    @SerializedName(value = "platform")
    public String platform = "";
    @Expose
    @SerializedName(value = "platform_version")
    public String platformVersion = "";
    /**
     * phoneNumber, imei and imsi start null and are written only by populate with a core.
     */
    @Expose
    @SerializedName(value = "phone_number")
    public String phoneNumber;
    @Expose
    @SerializedName(value = "imei")
    public String imei;
    @Expose
    @SerializedName(value = "imsi")
    public String imsi;
    /**
     * populate copies the IMEI getter's value here too, so deviceId and imei match after it runs.
     */
    @Expose
    @SerializedName(value = "device_id")
    public String deviceId = "";
    /**
     * After populate with a core this is never null: it holds either the active network's type
     * name or "".
     */
    @Expose
    @SerializedName(value = "net_type")
    public String netType = "";
    /**
     * url, online and type start null and populate never writes them.
     */
    @Expose
    @SerializedName(value = "url")
    public String url;
    /**
     * Stored and sent as text rather than a boolean; whatever string the caller sets goes out
     * unchanged.
     */
    @Expose
    @SerializedName(value = "online")
    public String online;
    @Expose
    @SerializedName(value = "type")
    public String type;
    /**
     * Decimal text of a long, set by populate from either the wall clock or the options.
     */
    @Expose
    @SerializedName(value = "timestamp")
    public String timestamp = "";
    @Expose
    @SerializedName(value = "uuid")
    public String uuid = "";
    @Expose
    @SerializedName(value = "brand")
    public String brand;
    @Expose
    @SerializedName(value = "channel")
    public String channel;
    @Expose
    @SerializedName(value = "resolution")
    public String resolution;
    @Expose
    @SerializedName(value = "carrier")
    public String carrier;
    @Expose
    @SerializedName(value = "model")
    public String model;
    @Expose
    @SerializedName(value = "language")
    public String language;
    /**
     * Written under the key extra by Gson's default naming. It starts empty, and the getter hands
     * out this same instance.
     */
    @Expose
    public Map<String, Object> extra = new HashMap<>();

    /**
     * Leaves the eight ""-defaulted strings as "", extra as an empty HashMap, and the rest null.
     */
    public MediaEvent() {
    }

    /**
     * The parameter order differs from AppEvent's: userId comes fourth, right after mosesVersion,
     * and deviceId and netType come before url. Callers must follow this class's own order, since
     * 21 of the 23 parameters are Strings and a swap still compiles. Null arguments overwrite the
     * "" defaults and the empty map.
     */
    public MediaEvent(Long id, String appVersion, String mosesVersion, String userId, String platform, String platformVersion, String phoneNumber, String imei, String imsi, String deviceId, String netType, String url, String online, String type, String timestamp, String uuid, String brand, String channel, String resolution, String carrier, String model, String language, Map<String, Object> extra) {
        this.id = id;
        this.appVersion = appVersion;
        this.mosesVersion = mosesVersion;
        this.userId = userId;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.phoneNumber = phoneNumber;
        this.imei = imei;
        this.imsi = imsi;
        this.deviceId = deviceId;
        this.netType = netType;
        this.url = url;
        this.online = online;
        this.type = type;
        this.timestamp = timestamp;
        this.uuid = uuid;
        this.brand = brand;
        this.channel = channel;
        this.resolution = resolution;
        this.carrier = carrier;
        this.model = model;
        this.language = language;
        this.extra = extra;
    }

    /**
     * Fills the device, app, network and time columns from the core's options; with no core only the
     * time is set, and the NOT NULL columns keep their empty defaults.
     */
    public void populate(MosesCore core) {
        // Ensures a time is set even when core is null; with a core, the options' timestamp below
        // replaces it.
        timestamp = String.valueOf(System.currentTimeMillis());
        if (core == null) {
            return;
        }
        // Every field except netType comes from this options object; netType is read by
        // NetworkUtil through the core's context.
        DeviceInfoProvider options = core.getOptions();
        timestamp = String.valueOf(options.getTimestamp());
        appVersion = options.getAppVersion();
        mosesVersion = options.getSdkVersion();
        platform = options.getPlatform();
        platformVersion = options.getOsVersion();
        phoneNumber = options.getPhoneNumber();
        imei = options.getImei();
        imsi = options.getImsi();
        netType = NetworkUtil.getNetType(core);
        userId = options.getUserId();
        uuid = options.getUuid();
        deviceId = options.getImei();
        brand = options.getDeviceBrand();
        channel = options.getChannel();
        resolution = options.getResolution();
        carrier = options.getCarrier();
        model = options.getDeviceModel();
        language = options.getLanguage();
    }

    /**
     * Puts the subclass's own fields into extra; the base event has none.
     */
    public MediaEvent toMediaEvent() {
        // Returns the receiver itself, so the caller and the result share one object.
        return this;
    }

    /**
     * Overrides BaseEvent so base-class code reads this class's id.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMosesVersion() {
        return mosesVersion;
    }

    public void setMosesVersion(String mosesVersion) {
        this.mosesVersion = mosesVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lets BaseEvent-level code read the string timestamp that populate writes.
     */
    @Override
    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns the same map the event holds, so the caller's puts change the event.
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Replaces the map reference; passing null leaves extra null for later readers.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }
}
