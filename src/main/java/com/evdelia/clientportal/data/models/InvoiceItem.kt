package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * One invoice row; status is "paid", "partial", "overdue" or "unpaid".
 */
data class InvoiceItem(
    val id: Int,
    val reference: String? = null,
    val amount: Double = 0.0,
    val status: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("paid_at") val paidAt: String? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null
)
