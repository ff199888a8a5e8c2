package com.syverex.la.strategy.a.a.handlers

import com.syverex.la.lib.push.sti.notify.ChannelSettings
import com.syverex.la.strategy.app.push.R

class SmallIconProvider : ChannelSettings {
    /**
     * Each getter returns a fixed resource id from this module.
     */
    // small icon, large icon, small icon on API 21+ and accent colour, as ConfiguredPushManager and
    // ColorPushManager read them
    override val priority: Int? = R.drawable.push_small
    override val lightColor = R.drawable.push_adapter_small
    override val importance = R.drawable.push
    override val visibility = R.color.push_color_6EB92B
}
