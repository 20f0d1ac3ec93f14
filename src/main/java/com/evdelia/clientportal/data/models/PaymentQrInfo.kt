/*
 * Payment account details and a QR URL; every field is nullable, defaults to null, and maps from a
 * snake_case key.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class PaymentQrInfo(
    @SerializedName("account_name") val accountName: String? = null,
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("qr_url") val qrUrl: String? = null
)
