/*
 * Mutable endpoint settings, an online and an offline one, both defaulted.
 */
package com.syverex.la.lib.push_analyze.entity

data class CommEnv(var url: String = "https://clog.example", var urlOffline: String = "http://clog.offline.example")
