/*
 * Models one transaction row, with SerializedName mapping snake_case keys such as type_label and
 * amount_paid onto camelCase properties.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * id alone has no default, so every constructor call must pass it.
 */
data class TransactionItem(
    val id: Int,
    val date: String? = null,
    val type: String? = null,
    @SerializedName("type_label") val typeLabel: String? = null,
    val description: String? = null,
    val reference: String? = null,
    val amount: Double = 0.0,
    @SerializedName("amount_paid") val amountPaid: Double = 0.0,
    val balance: Double? = null,
    val status: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("paid_at") val paidAt: String? = null,
    val method: String? = null,
    val period: String? = null
)
