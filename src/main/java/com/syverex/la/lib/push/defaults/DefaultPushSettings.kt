/*
 * Reports a ChannelStatus whose enabled and visible flags are both constantly true.
 */
package com.syverex.la.lib.push.defaults

import com.syverex.la.lib.push.sti.notify.ChannelStatus

internal class DefaultPushSettings : ChannelStatus {
    override val isEnabled: Boolean
        get() = true
    override val isVisible: Boolean
        get() = true
}
