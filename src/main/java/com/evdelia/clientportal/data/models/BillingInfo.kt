/*
 * Billing summary read from JSON by Gson, with each snake_case key mapped onto a camelCase
 * property.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Amounts, cycle and dates stay null when omitted, and dates are kept as raw strings that are
 * never parsed here. The two warnings come as nested objects. autoBilling defaults to true and
 * isOverdue and hasUnpaid default to false when the object is built in Kotlin.
 */
data class BillingInfo(
    val amount: Double? = null,
    @SerializedName("monthly_rate")
    val monthlyRate: Double? = null,
    val cycle: String? = null,
    @SerializedName("next_due_at")
    val nextDueAt: String? = null,
    @SerializedName("last_paid_at")
    val lastPaidAt: String? = null,
    @SerializedName("is_overdue")
    val isOverdue: Boolean = false,
    @SerializedName("due_warning")
    val dueWarning: DueWarning? = null,
    @SerializedName("next_billing_date")
    val nextBillingDate: String? = null,
    @SerializedName("billing_warning")
    val billingWarning: BillingWarning? = null,
    @SerializedName("auto_billing")
    val autoBilling: Boolean = true,
    @SerializedName("has_unpaid")
    val hasUnpaid: Boolean = false
)
