package com.valvotro.moses2.support.event;

import com.valvotro.moses2.event.Event;

/**
 * <p/>
 * 基础事件。
 *
 */
public abstract class BaseEvent extends Event {

    /**
     * 获取事件的SN码，默认返回null。
     */
    public String obtainSn() {
        // Events with no SN code inherit this null, so callers must expect a null result.
        return null;
    }

    /**
     * 获取事件ID。
     *
     * @return 返回事件ID。
     */
    public abstract Long getId();

    /**
     * 获取事件时间戳。
     *
     * @return 返回时间戳。
     */
    public abstract String getTimestamp();

    /**
     * 设置事件ID。
     *
     * @param id 事件ID。
     */
    public abstract void setId(Long id);

    /**
     * 设置时间戳。
     *
     * @param timestamp 时间戳。
     */
    public abstract void setTimestamp(String timestamp);
}
