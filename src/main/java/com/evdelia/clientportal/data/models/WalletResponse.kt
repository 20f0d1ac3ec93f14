/*
 * Wallet reply: ok flags success, while balance, pending_withdrawal (as pendingWithdrawal),
 * transactions and message may each be null.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    val ok: Boolean,
    val balance: Double? = null,

    @SerializedName("pending_withdrawal")
    val pendingWithdrawal: PendingWithdrawal? = null,

    val transactions: List<WalletTransaction>? = null,
    val message: String? = null
)
