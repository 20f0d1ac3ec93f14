/*
 * Serializes to a JSON body with a single client_id key for resending.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class OtpResendRequest(
    @SerializedName("client_id") val clientId: Int
)
