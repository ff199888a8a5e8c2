/*
 * Adds a load step and a flag reporting whether loading has finished.
 */
package la.syverex.config

import android.content.Context

interface LoadableConfig : Config {
    val isLoaded: Boolean
    fun load(context: Context)
}
