/*
 * Declares the four Int properties that ChannelSettings requires; each has only a getter, so it is
 * evaluated on every read rather than stored.
 */
package com.syverex.la.lib.push.defaults

import com.syverex.la.lib.push.sti.notify.ChannelSettings

internal class DefaultRetryPolicy : ChannelSettings {
    override val importance: Int
        get() = TODO("not implemented")
    override val lightColor: Int
        get() = TODO("not implemented")
    override val priority: Int
        get() = TODO("not implemented")
    override val visibility: Int
        get() = TODO("not implemented")
}
