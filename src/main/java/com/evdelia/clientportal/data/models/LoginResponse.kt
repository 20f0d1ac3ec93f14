/*
 * Holds the login reply, with @SerializedName mapping snake_case JSON keys; clientId has the same
 * Int type and client_id key that OtpVerifyRequest and OtpResendRequest send.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    val ok: Boolean,
    val token: String? = null,
    val user: UserInfo? = null,
    @SerializedName("requires_otp") val requiresOtp: Boolean = false,
    @SerializedName("client_id") val clientId: Int? = null,
    @SerializedName("sms_sent") val smsSent: Boolean = false,
    @SerializedName("phone_masked") val phoneMasked: String? = null,
    @SerializedName("otp_debug") val otpDebug: String? = null,
    val message: String? = null
)
