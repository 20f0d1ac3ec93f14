/*
 * Holds a resend reply; smsSent, otpDebug and message reuse the field names and JSON keys of
 * LoginResponse.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class OtpResendResponse(
    val ok: Boolean,
    @SerializedName("sms_sent") val smsSent: Boolean = false,
    @SerializedName("otp_debug") val otpDebug: String? = null,
    val message: String? = null
)
