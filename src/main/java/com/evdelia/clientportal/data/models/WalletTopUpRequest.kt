/*
 * Request body carrying only the amount for a wallet top-up.
 */
package com.evdelia.clientportal.data.models

data class WalletTopUpRequest(
    val amount: Double
)
