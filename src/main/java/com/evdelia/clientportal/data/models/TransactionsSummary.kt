/*
 * Holds charged, paid and unpaid amounts and an open_rows count, each defaulting to zero.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class TransactionsSummary(
    val charged: Double = 0.0,
    val paid: Double = 0.0,
    val unpaid: Double = 0.0,
    @SerializedName("open_rows") val openRows: Int = 0
)
