package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Holds a payment reply; invoiceUrl is read from the invoice_url key and may be null.
 */
data class PayResponse(
    val ok: Boolean,
    @SerializedName("invoice_url") val invoiceUrl: String? = null,
    val message: String? = null
)
