/*
 * Registration result; forceUpdate, read from force_update, is nullable and has no default.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class RegisterDeviceResponse(
    val registered: Boolean,
    @SerializedName("force_update") val forceUpdate: Boolean?
)
