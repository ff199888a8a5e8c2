package com.syverex.la.teacher.major.modules.message.entity;

import android.support.annotation.Keep;

@Keep
public class MessageEntity {

    public String id;
    public String title;
    public String content;
    public boolean read;
    /**
     * When the message was sent, and the server's clock at the answer (both ms).
     */
    public long createTime;
    public long serverTime;
}
