package com.syverex.la.teacher.major.modules.message.b;

/**
 * Posted when messages were marked read, so cached unread counts are fetched again.
 */
public class MessageChangedEvent {
}
