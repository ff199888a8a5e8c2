/*
 * Supplies an optional map of extra values, where null means none.
 */
package com.valvotro.moses

interface ExtrasProvider {
    fun getExtras(): HashMap<String, Any>?
}
