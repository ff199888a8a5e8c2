/*
 * Groups shared string constants in companion objects of nested interfaces, so they are reached as
 * PushKeys.MessageKeys.PUSH_MSG_TAG and PushKeys.ChannelKeys.ON_VALUE.
 */
package com.syverex.la.lib.push.constants

interface PushKeys {
  /**
   * -------------------------------------------------------------------------------------
   * 消息分组Key
   * -------------------------------------------------------------------------------------
   */
  interface MessageKeys {
    companion object MessageKeyValues {
      const val PUSH_TAG = "push"
      /**
       * The extra key under which DefaultPushManager stores the click tag and
       * NotifyBroadcastReceiver reads it back.
       */
      const val PUSH_MSG_TAG = "push_msg"
    }
  }

  /**
   * -------------------------------------------------------------------------------------
   * 遥控Key
   * -------------------------------------------------------------------------------------
   */
  interface ChannelKeys {
    companion object ChannelKeyValues {
      const val ON_VALUE = "1"
      const val OFF_VALUE = "0"
    }
  }

}
