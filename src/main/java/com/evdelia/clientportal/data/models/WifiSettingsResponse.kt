/*
 * Wi-Fi settings reply: success flag, optional SSID list, online state, error text.
 */
package com.evdelia.clientportal.data.models

data class WifiSettingsResponse(
    val ok: Boolean,
    val ssids: List<WifiSsidItem>? = null,
    val online: Boolean = false,
    val error: String? = null
)
