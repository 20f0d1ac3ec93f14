/*
 * Withdrawal reply with an ok flag plus an optional message and balance.
 */
package com.evdelia.clientportal.data.models

data class WalletWithdrawResponse(
    val ok: Boolean,
    val message: String? = null,
    val balance: Double? = null
)
