/*
 * Serializes the client_id and the otp string as the verification body.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest(
    @SerializedName("client_id") val clientId: Int,
    val otp: String
)
