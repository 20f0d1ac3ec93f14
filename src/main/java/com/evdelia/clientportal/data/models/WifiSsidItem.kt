/*
 * One SSID entry: index, name, and an enabled flag that may be absent.
 */
package com.evdelia.clientportal.data.models

data class WifiSsidItem(
    val index: Int,
    val ssid: String,
    val enabled: Boolean? = null
)
