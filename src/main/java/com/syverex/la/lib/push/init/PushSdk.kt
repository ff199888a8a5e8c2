/*
 * Holds the one active PushConfig for the process and exposes its settings as read-only
 * properties. init installs a config, validates it, and only then runs the platform initializers;
 * if validation throws, the earlier config is put back. Before any successful init every getter
 * yields null, except pendingIntentFlags, which falls back to FLAG_UPDATE_CURRENT.
 */
package com.syverex.la.lib.push.init

import android.app.PendingIntent
import android.content.Context
import com.syverex.la.lib.push.sti.Notifier
import com.syverex.la.lib.push.sti.action.ActionHandler
import com.syverex.la.lib.push.sti.action.IntentFactory
import com.syverex.la.lib.push.sti.notify.ChannelProvider
import com.syverex.la.lib.push.sti.notify.ChannelSettings
import com.syverex.la.lib.push.sti.notify.ChannelStatus
import com.syverex.la.lib.push.sti.json.BooleanResolver
import com.syverex.la.lib.push.sti.json.JsonBooleanParser
import com.syverex.la.lib.push.sti.json.JsonParser

object PushSdk {

  private var config: PushConfig? = null

  /**
   * The new config is stored before checkConfig because checkConfig reads the field; on
   * IllegalArgumentException the previous one is restored and the exception rethrown, so a
   * rejected config never stays active and initPlatforms never runs for it.
   */
  fun init(config: PushConfig) {
    val previous = this.config
    this.config = config
    try {
      checkConfig()
    } catch (e: IllegalArgumentException) {
      this.config = previous
      throw e
    }
    initPlatforms()
  }

  private fun initPlatforms() {
    config?.let {
      for (init in it.platformInits) {
        // Passes the application context from the context getter, not the raw context held in the
        // config.
        init.init(context)
      }
    }
  }

  /**
   * Worked cases: with passThrough false and no style the style check is skipped, while
   * passThrough true without setStyle fails there because style has no default; a config with no
   * addTag call, or without setFormatChecker or setParser, is always rejected.
   */
  private fun checkConfig() {
    if (config == null) {
      throw IllegalArgumentException("Push初始化时，PushConfig 不能为null")
    }
    if (config?.context == null) {
      throw IllegalArgumentException("Push初始化时，Context不能为null")
    }
    if (config?.platformInits == null) {
      throw IllegalArgumentException("Push初始化时，平台初始化类，不能为null")
    }
    if (config == null || config!!.passThrough) {
      if (config == null) {
        throw IllegalArgumentException("Push初始化时，透传消息开关不可为null")
      }
      if (config!!.passThrough) {
        if (config == null || config!!.checker == null) {
          throw IllegalArgumentException("Push初始化时，透传消息显示策略不能null")
        }
        if (config == null || config!!.manager == null) {
          throw IllegalArgumentException("Push初始化时，透传消息显示管理逻辑策略不能null")
        }
        if (config == null || config!!.option == null) {
          throw IllegalArgumentException("Push初始化时，透传消息显示配置不能null")
        }
        if (config == null || config!!.style == null) {
          throw IllegalArgumentException("Push初始化时，透传消息显示样式不能null")
        }
      }
    }
    if (config == null || config!!.formatChecker == null) {
      throw IllegalArgumentException("Push初始化时，数据格式校验策略不能设置为null")
    }
    if (config == null || config!!.parser == null) {
      throw IllegalArgumentException("Push初始化时，数据解析策略不能设置为null")
    }

    if (config == null || config?.schemeHandlers == null) {
      throw IllegalArgumentException("Push初始化时，业务处理策略不能设置为null")
    }

    if (config == null || config?.schemes.isNullOrEmpty()) {
      throw IllegalArgumentException("Push初始化时，业务scheme 不能为空~~~ ")
    }
  }

  /**
   * Returns applicationContext, so holding it here does not keep an Activity passed to setContext
   * alive.
   */
  val context: Context?
    get() = config?.context?.applicationContext

  val businessHandlers: List<ActionHandler>?
    get() = config?.businessHandlers

  val schemeHandlers: List<IntentFactory>?
    get() = config?.schemeHandlers

  val schemes: List<String>?
    get() = config?.schemes

  val formatChecker: JsonBooleanParser?
    get() = config?.formatChecker

  val parser: JsonParser?
    get() = config?.parser

  val isPassThrough: Boolean?
    get() = config?.passThrough

  val checker: BooleanResolver?
    get() = config?.checker

  val manager: Notifier?
    get() = config?.manager

  val option: ChannelStatus?
    get() = config?.option

  val style: ChannelSettings?
    get() = config?.style

  val channels: ChannelProvider?
    get() = config?.channels

  val pendingIntentFlags: Int
    get() = config?.pendingIntentFlags ?: PendingIntent.FLAG_UPDATE_CURRENT

  /** The callers' name for this singleton. */
  val instance: PushSdk
    get() = this
}
