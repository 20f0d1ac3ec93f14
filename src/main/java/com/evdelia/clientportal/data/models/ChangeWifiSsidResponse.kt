/*
 * Result of an SSID rename, with an ok flag plus optional message and error text that stay null
 * when absent.
 */
package com.evdelia.clientportal.data.models

data class ChangeWifiSsidResponse(
    val ok: Boolean,
    val message: String? = null,
    val error: String? = null
)
