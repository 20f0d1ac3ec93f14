/*
 * One wallet history entry; type and amount are required, description and date may be null.
 */
package com.evdelia.clientportal.data.models

data class WalletTransaction(
    val type: String,
    val amount: Double,
    val description: String? = null,
    val date: String? = null
)
