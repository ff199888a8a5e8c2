/*
 * Reports the channel as both enabled and visible, fixed to true.
 */
package com.syverex.la.strategy.a.a.handlers

import com.syverex.la.lib.push.sti.notify.ChannelStatus

class ChannelPolicy : ChannelStatus {
    override val isEnabled = true
    override val isVisible = true
}
