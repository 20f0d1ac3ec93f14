/*
 * One payment record: id and amount are required, and every other field is nullable with a null
 * default.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class PaymentItem(
    val id: Int,
    val amount: Double,
    val type: String? = null,
    val reference: String? = null,
    val receipt: String? = null,
    @SerializedName("payment_date") val paymentDate: String? = null
)
