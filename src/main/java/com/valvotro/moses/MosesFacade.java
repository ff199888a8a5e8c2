package com.valvotro.moses;

import android.content.Context;

import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.support.Moses;

import java.util.HashMap;

/**
 * 兼容旧 SDK，外观类
 */
@Deprecated
public class MosesFacade {

    /**
     * 初始化
     *
     * @param context context
     */
    public static void init(Context context) {
        // The second argument to Moses.initialize is always null from this facade.
        Moses.INSTANCE.initialize(context, null);
        // The returned factory is not used here; only the call itself is made.
        Moses.INSTANCE.getAppEventFactory();
    }

    /**
     * 设置 AppSecret
     *
     * @param appSecret 密钥
     */
    public static void onPageStart(String appSecret) {
        Moses.INSTANCE.setAppSecret(appSecret);
    }

    /**
     * 设置渠道
     *
     * @param channel 渠道
     */
    public static void onPageEnd(String channel) {
        Moses.INSTANCE.withChannel(channel);
    }

    /**
     * 设置自定义扩展配置信息
     *
     * @param key    key 名字
     * @param config key 值
     */
    public static void putExtra(String key, Object config) {
        Moses.INSTANCE.putConfig(key, config);
    }

    /**
     * 开始
     */
    public static void flush() {
        Moses.INSTANCE.start();
    }

    /**
     * 手动发送事件
     *
     * @param event 事件
     */
    public static void sendManually(Event event) {
        // Uses the system event factory, while every other sender in this class uses the app event
        // factory.
        Moses.INSTANCE.getSystemEventFactory().send(event);
    }

    /**
     * 注册监听
     *
     * @param receiver 响应对象
     */
    public static void register(Object receiver) {
        // Pass the same receiver object to unregister later.
        Moses.INSTANCE.getAppEventFactory().onPageStart(receiver);
    }

    /**
     * 注销监听
     *
     * @param receiver 响应对象
     */
    public static void unregister(Object receiver) {
        Moses.INSTANCE.getAppEventFactory().onPageEnd(receiver);
    }

    /**
     * 发送 onPageStart 事件
     *
     * @param label label
     */
    public static void onCustomEvent(String label) {
        Moses.INSTANCE.getAppEventFactory().onPageStart(label);
    }

    /**
     * 发送 onPageEnd 事件
     *
     * @param label label
     */
    public static void endCustomEvent(String label) {
        Moses.INSTANCE.getAppEventFactory().onPageEnd(label);
    }

    /**
     * 自定义事件
     *
     * @param code 代码
     */
    public static void logCode(int code) {
        // Same as logCodeWith with null data.
        Moses.INSTANCE.getAppEventFactory().onClick(code, null);
    }

    /**
     * 自定义事件
     *
     * @param code 代码
     * @param data 扩展数据
     */
    public static void logCodeWith(int code, HashMap<String, Object> data) {
        Moses.INSTANCE.getAppEventFactory().onClick(code, data);
    }

    /**
     * Keyed by a string instead of an integer code; the map goes straight to the app event
     * factory.
     */
    public static void logWith(String key, HashMap<String, Object> data) {
        Moses.INSTANCE.getAppEventFactory().onClick(key, data);
    }

}
