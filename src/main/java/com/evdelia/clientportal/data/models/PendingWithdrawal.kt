/*
 * A withdrawal's amount, method and date, all required and non-null.
 */
package com.evdelia.clientportal.data.models

data class PendingWithdrawal(
    val amount: Double,
    val method: String,
    val date: String
)
