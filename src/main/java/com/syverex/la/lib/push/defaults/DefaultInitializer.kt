/*
 * Provides an Initializer whose init accepts any context, null included, and does nothing.
 */
package com.syverex.la.lib.push.defaults

import android.content.Context
import com.syverex.la.lib.push.sti.init.Initializer

internal class DefaultInitializer : Initializer {
    override fun init(context: Context?) {
    }
}
