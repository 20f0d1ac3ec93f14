/*
 * Payment list result; the list may be null, and hasMore, read from has_more, defaults to false.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class PaymentsResponse(
    val ok: Boolean,
    val payments: List<PaymentItem>? = null,
    @SerializedName("has_more") val hasMore: Boolean = false
)
