/*
 * Top-up reply with an ok flag, an optional message and an optional invoice_url mapped to
 * invoiceUrl.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class WalletTopUpResponse(
    val ok: Boolean,

    @SerializedName("invoice_url")
    val invoiceUrl: String? = null,

    val message: String? = null
)
