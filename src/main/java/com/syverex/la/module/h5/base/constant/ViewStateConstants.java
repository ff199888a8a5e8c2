/*
 * Names of the view resume and pause events that WebMsgEvent carries.
 */
package com.syverex.la.module.h5.base.constant;

/**
 * view的状态，用来区分事件名称
 */
public interface ViewStateConstants {
    String viewOnResumeName = "viewOnResume";
    String viewOnPauseName = "viewOnPause";
}
