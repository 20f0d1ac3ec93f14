/*
 * Pairs a flag for whether the wallet is enabled with its balance.
 */
package com.evdelia.clientportal.data.models

data class WalletInfo(
    val enabled: Boolean,
    val balance: Double
)
