/*
 * Collects push settings in mutable companion-object state and copies them into a PushConfig.
 * Callers chain the setters on the companion, which is named Builder and returns itself, then call
 * build(); the constructor reads the companion fields directly. Because that state is static,
 * values set for one build carry over to every later build.
 */
package com.syverex.la.lib.push.init

import android.app.PendingIntent
import android.content.Context
import android.text.TextUtils
import com.syverex.la.lib.push.business.manager.ChannelNotifyManager
import com.syverex.la.lib.push.sti.Notifier
import com.syverex.la.lib.push.sti.action.ActionHandler
import com.syverex.la.lib.push.sti.action.IntentFactory
import com.syverex.la.lib.push.sti.notify.ChannelProvider
import com.syverex.la.lib.push.sti.notify.ChannelSettings
import com.syverex.la.lib.push.sti.notify.ChannelStatus
import com.syverex.la.lib.push.sti.json.BooleanResolver
import com.syverex.la.lib.push.sti.json.JsonBooleanParser
import com.syverex.la.lib.push.sti.json.JsonParser
import com.syverex.la.lib.push.sti.init.Initializer
import com.syverex.la.lib.push.defaults.DefaultPushFilter
import com.syverex.la.lib.push.defaults.DefaultPushSettings

/**
 * 数据格式校验可以在每个独立App中实现
 */
class PushConfig(builder: Builder) {

  // 配置项先暂存在伴生对象中，构造时再读取
  companion object Builder {
    /**
     * Stays null unless setContext is called, and PushSdk.init rejects a config whose context is
     * null.
     */
    private var defaultContext: Context? = null

    private var defaultDebug = false

    private var defaultPlatformInits: MutableList<Initializer> = ArrayList()

    /**
     * Used when setPendingIntentFlags is never called; PushSdk falls back to the same flag when it
     * has no config.
     */
    private var defaultPendingIntentFlags: Int = PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * option, manager and checker start non-null, so a pass-through config passes PushSdk's checks
     * for them without any setter call; style has no default and must be set for pass-through.
     */
    private var defaultOption: ChannelStatus? = DefaultPushSettings()

    private var defaultStyle: ChannelSettings? = null

    private var defaultManager: Notifier? = ChannelNotifyManager()

    private var defaultChannels: ChannelProvider? = null

    private var defaultPassThrough = false

    private var defaultChecker: BooleanResolver? = DefaultPushFilter()

    private val defaultSchemes: MutableList<String> = ArrayList()

    /**
     * formatChecker and parser default to null, and PushSdk.init requires both, so every app must
     * set them.
     */
    private var defaultFormatChecker: JsonBooleanParser? = null

    private var defaultParser: JsonParser? = null

    private var defaultBusinessHandlers: MutableList<ActionHandler>  = ArrayList()

    private var defaultSchemeHandlers: MutableList<IntentFactory>  = ArrayList()

    fun setContext(cx: Context): Builder {
      defaultContext = cx
      return this
    }

    fun setDebug(isDebug: Boolean): Builder {
      defaultDebug = isDebug
      return this
    }

    fun setPassThrough(openPassThrough: Boolean): Builder {
      defaultPassThrough = openPassThrough
      return this
    }

    fun setChecker(check: BooleanResolver): Builder {
      defaultChecker = check
      return this
    }

    /**
     * TextUtils.isEmpty makes addTag("") a no-op, while duplicates are kept: adding the same tag
     * twice stores two entries.
     */
    fun addTag(tag: String): Builder {
      if (!TextUtils.isEmpty(tag)) {
        defaultSchemes.add(tag)
      }
      return this
    }

    fun setFormatChecker(check: JsonBooleanParser): Builder {
      defaultFormatChecker = check
      return this
    }

    fun setParser(parse: JsonParser): Builder {
      defaultParser = parse
      return this
    }

    /**
     * Initializers keep call order, and PushSdk.init runs them in that order.
     */
    fun addPlatformInit(initializer: Initializer): Builder {
      defaultPlatformInits.add(initializer)
      return this
    }

    fun setPendingIntentFlags(flags: Int): Builder {
      defaultPendingIntentFlags = flags
      return this
    }

    fun setManager(manager: Notifier): Builder {
      defaultManager = manager
      return this
    }

    fun setOption(option: ChannelStatus): Builder {
      defaultOption = option
      return this
    }

    fun setStyle(style: ChannelSettings): Builder {
      defaultStyle = style
      return this
    }

    fun setChannels(channels: ChannelProvider): Builder {
      defaultChannels = channels
      return this
    }

    fun addBusinessHandler(handle: ActionHandler): Builder {
      defaultBusinessHandlers.add(handle)
      return this
    }

    fun addSchemeHandler(handle: IntentFactory): Builder {
      defaultSchemeHandlers.add(handle)
      return this
    }

    /**
     * Each call makes a new PushConfig from the current companion values without resetting them.
     */
    fun build(): PushConfig {
      return PushConfig(this)
    }
  }

  val context = defaultContext

  val debug = defaultDebug

  /**
   * Assigned without copying, so platformInits, schemes and both handler lists are the companion's
   * own lists, and an add call after build() also shows up in configs already built.
   */
  val platformInits: List<Initializer> = defaultPlatformInits

  val pendingIntentFlags: Int = defaultPendingIntentFlags

  val option = defaultOption

  /**
   * style and schemeHandlers are var, so they can be replaced on a built config after PushSdk.init
   * has checked it.
   */
  var style = defaultStyle

  val manager: Notifier? = defaultManager

  val channels: ChannelProvider?  = defaultChannels

  val passThrough = defaultPassThrough

  val checker: BooleanResolver? = defaultChecker

  val schemes: List<String> = defaultSchemes

  val formatChecker: JsonBooleanParser? = defaultFormatChecker

  val parser: JsonParser? = defaultParser

  val businessHandlers: List<ActionHandler> = defaultBusinessHandlers

  var schemeHandlers: List<IntentFactory> = defaultSchemeHandlers

}
