package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

// ── Dashboard Response (top-level) ──
data class DashboardResponse(
    val ok: Boolean,
    val user: UserInfo? = null,
    val plan: PlanInfo? = null,
    val area: String? = null,
    val branch: String? = null,
    val billing: BillingInfo? = null,
    val speed: SpeedInfo? = null,
    val wallet: WalletInfo? = null,
    val gcash: GcashInfo? = null,

    @SerializedName("balance_due")
    val balanceDue: Double = 0.0,

    @SerializedName("wallet_credit")
    val walletCredit: Double = 0.0,

    val charges: List<ChargeItem>? = null,

    @SerializedName("recent_payments")
    val recentPayments: List<PaymentItem>? = null,

    @SerializedName("payment_qr")
    val paymentQr: PaymentQrInfo? = null,

    val technicians: List<TechnicianItem>? = null,

    @SerializedName("has_coordinates")
    val hasCoordinates: Boolean = true,

    val message: String? = null
)
