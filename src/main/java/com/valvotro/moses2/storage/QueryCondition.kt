/*
 * Mutable event query options: ascending time order by default, and a limit that defaults to 0.
 */
package com.valvotro.moses2.storage

data class QueryCondition(var timeAsc: Boolean = true,
                          var limit: Int = 0) {
}
