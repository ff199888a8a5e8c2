package com.syverex.la.strategy.a.a.handlers

import com.syverex.la.lib.push.sti.notify.ChannelSettings
import com.syverex.la.strategy.app.push.R

class SmallIconProvider : ChannelSettings {
    /**
     * Each getter returns a fixed resource id from this module.
     */
    override fun getSmallIcon(): Int? = R.drawable.push_small
    override fun getLargeIcon() = R.drawable.push_adapter_small
    override fun getColor() = R.drawable.push
    override fun getVisibility() = R.color.push_color_6EB92B
}
