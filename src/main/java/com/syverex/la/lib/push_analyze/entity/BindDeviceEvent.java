/*
 * Analytics event in the "direct" category that links a device id to a user id. Gson writes out
 * only the @Expose fields. The app version is read from Moses options in the field initializer.
 * The constructor copies OS version, brand, model, IMEI and timestamp from the same options when
 * the event is built, so these values reflect the moment of construction, not of sending.
 */
package com.syverex.la.lib.push_analyze.entity;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.valvotro.moses2.event.Category;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.support.Moses;

@Category(value = "direct")
@Keep
public class BindDeviceEvent extends Event {
    @Expose
    public String idfa;
    @Expose
    public String version = Moses.INSTANCE.getMosesContext().getOptions().getAppVersion();
    @Expose
    public String uid;
    @Expose
    public String os;
    @Expose
    public String os_version;
    @Expose
    public String brand;
    @Expose
    public String device_model;
    @Expose
    public String imei;
    @Expose
    public String ts;
    @Expose
    public String dev_id;

    public BindDeviceEvent(String devId, String uid) {
        this.uid = uid;
        // The OS name is a fixed literal; only its version comes from the options.
        this.os = "Android";
        this.os_version = Moses.INSTANCE.getMosesContext().getOptions().getOsVersion();
        this.brand = Moses.INSTANCE.getMosesContext().getOptions().getDeviceBrand();
        this.device_model = Moses.INSTANCE.getMosesContext().getOptions().getDeviceModel();
        this.imei = Moses.INSTANCE.getMosesContext().getOptions().getImei();
        // The numeric timestamp from the options is stored as a decimal string.
        this.ts = String.valueOf(Moses.INSTANCE.getMosesContext().getOptions().getTimestamp());
        this.dev_id = devId;
    }
}
