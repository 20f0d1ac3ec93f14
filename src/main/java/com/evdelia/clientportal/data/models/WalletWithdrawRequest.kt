/*
 * Withdrawal request body; accountNumber and accountName serialize as account_number and
 * account_name, and only note may be null.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class WalletWithdrawRequest(
    val amount: Double,
    val method: String,

    @SerializedName("account_number")
    val accountNumber: String,

    @SerializedName("account_name")
    val accountName: String,

    val note: String? = null
)
