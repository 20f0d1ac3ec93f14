/*
 * Describes one charge as Gson reads it from JSON. @SerializedName binds the snake_case keys to
 * camelCase properties, and the dates, proof image and invoice stay raw strings that are not
 * parsed here.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; amounts default to zero, text fields to null and isOverdue to false.
 */
data class ChargeItem(
    val id: Int,
    val description: String? = null,
    val amount: Double = 0.0,
    @SerializedName("amount_paid") val amountPaid: Double = 0.0,
    val remaining: Double = 0.0,
    val status: String? = null,
    @SerializedName("due_date") val dueDate: String? = null,
    @SerializedName("paid_at") val paidAt: String? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("proof_image") val proofImage: String? = null,
    @SerializedName("sales_invoice") val salesInvoice: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("is_overdue") val isOverdue: Boolean = false,
)
