/*
 * Rename request for one Wi-Fi network, picked by index, with the new name sent as new_ssid.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class ChangeWifiSsidRequest(
    val index: Int,
    @SerializedName("new_ssid")
    val newSsid: String
)
