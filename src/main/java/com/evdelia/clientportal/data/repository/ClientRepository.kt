/*
 * Wraps the client-portal calls on ApiService in suspend functions. Those calls cover the
 * dashboard, paged lists, payments, wallet, account settings, Wi-Fi and location. Each function
 * builds its request object from plain parameters and hands it to the single api instance. Every
 * call except updateCoordinates runs inside runCatching, so any exception thrown by the api call
 * comes back as a failed Result for the caller to handle. updateCoordinates returns the bare
 * response, so its exceptions reach the caller directly and must be caught there. The class keeps
 * no state besides api, so no call order is required.
 */
package com.evdelia.clientportal.data.repository

import com.evdelia.clientportal.data.api.ApiService
import com.evdelia.clientportal.data.models.AutoBillingRequest
import com.evdelia.clientportal.data.models.AutoBillingResponse
import com.evdelia.clientportal.data.models.ChangePasswordRequest
import com.evdelia.clientportal.data.models.ChangeWifiSsidRequest
import com.evdelia.clientportal.data.models.ChangeWifiSsidResponse
import com.evdelia.clientportal.data.models.CreateJobOrderRequest
import com.evdelia.clientportal.data.models.CreateJobOrderResponse
import com.evdelia.clientportal.data.models.DashboardResponse
import com.evdelia.clientportal.data.models.GcashUpdateRequest
import com.evdelia.clientportal.data.models.GcashUpdateResponse
import com.evdelia.clientportal.data.models.InvoicesResponse
import com.evdelia.clientportal.data.models.JobOrdersResponse
import com.evdelia.clientportal.data.models.PayAdvanceRequest
import com.evdelia.clientportal.data.models.PayChargeRequest
import com.evdelia.clientportal.data.models.PayRequest
import com.evdelia.clientportal.data.models.PayResponse
import com.evdelia.clientportal.data.models.PaymentsResponse
import com.evdelia.clientportal.data.models.SimpleResponse
import com.evdelia.clientportal.data.models.TransactionsResponse
import com.evdelia.clientportal.data.models.UpdateCoordinatesRequest
import com.evdelia.clientportal.data.models.WalletResponse
import com.evdelia.clientportal.data.models.WalletTopUpRequest
import com.evdelia.clientportal.data.models.WalletTopUpResponse
import com.evdelia.clientportal.data.models.WalletWithdrawRequest
import com.evdelia.clientportal.data.models.WalletWithdrawResponse
import com.evdelia.clientportal.data.models.WifiSettingsResponse

/**
 * The only dependency is the injected api, and nothing here caches or retries, so each call goes
 * straight through to ApiService.
 */
class ClientRepository(private val api: ApiService) {

    suspend fun getDashboard(): Result<DashboardResponse> = runCatching { api.dashboard() }

    /**
     * page defaults to 1 and is forwarded unchecked, so zero or negative values reach the api as
     * given; the other paged getters behave the same way.
     */
    suspend fun getPayments(page: Int = 1): Result<PaymentsResponse> = runCatching {
        api.payments(page)
    }

    suspend fun getInvoices(page: Int = 1): Result<InvoicesResponse> =
        runCatching { api.invoices(page) }

    suspend fun getTransactions(page: Int = 1): Result<TransactionsResponse> = runCatching {
        api.transactions(page)
    }

    suspend fun getJobOrders(page: Int = 1): Result<JobOrdersResponse> =
        runCatching { api.jobOrders(page) }

    /**
     * The five values are passed by position into CreateJobOrderRequest, so this order must match
     * its constructor; swapping two String parameters would still compile. The optional date and
     * time default to null.
     */
    suspend fun createJobOrder(
        serviceType: String,
        description: String,
        priority: String,
        preferredDate: String? = null,
        preferredTime: String? = null
    ): Result<CreateJobOrderResponse> = runCatching {
        api.createJobOrder(CreateJobOrderRequest(serviceType, description, priority, preferredDate, preferredTime))
    }

    suspend fun pay(amount: Double? = null): Result<PayResponse> = runCatching {
        // A null amount sends a PayRequest with a null field, which Gson writes as {}, so the
        // server chooses the amount. A non-null amount is sent exactly as given, with no range
        // check here.
        api.pay(PayRequest(amount))
    }

    /**
     * Unlike pay, the amount is required here and is forwarded without a range check.
     */
    suspend fun payAdvance(amount: Double): Result<PayResponse> = runCatching {
        api.payAdvance(PayAdvanceRequest(amount))
    }

    /**
     * Only the charge id is sent; for example, payCharge(7) builds PayChargeRequest(7).
     */
    suspend fun payCharge(chargeId: Int): Result<PayResponse> =
        runCatching { api.payCharge(PayChargeRequest(chargeId)) }

    suspend fun updateGcash(number: String, name: String): Result<GcashUpdateResponse> = runCatching {
        api.updateGcash(GcashUpdateRequest(number, name))
    }

    /**
     * No comparison of newPw with confirm happens here; all three strings are forwarded in this
     * order.
     */
    suspend fun changePassword(current: String, newPw: String, confirm: String): Result<SimpleResponse> = runCatching {
        api.changePassword(ChangePasswordRequest(current, newPw, confirm))
    }

    suspend fun getWallet(): Result<WalletResponse> = runCatching { api.wallet() }

    suspend fun walletTopUp(amount: Double): Result<WalletTopUpResponse> = runCatching {
        api.walletTopUp(WalletTopUpRequest(amount))
    }

    /**
     * All five values go positionally into WalletWithdrawRequest, so reordering these parameters
     * would silently mismatch fields; note is non-nullable.
     */
    suspend fun walletWithdraw(
        amount: Double, method: String, accountNumber: String, accountName: String, note: String
    ): Result<WalletWithdrawResponse> = runCatching {
        api.walletWithdraw(WalletWithdrawRequest(amount, method, accountNumber, accountName, note))
    }

    /**
     * The flag is sent as given, so toggleAutoBilling(false) builds AutoBillingRequest(false)
     * rather than flipping any stored value.
     */
    suspend fun toggleAutoBilling(enabled: Boolean): Result<AutoBillingResponse> = runCatching {
        api.toggleAutoBilling(AutoBillingRequest(enabled))
    }

    // ── WiFi ──────────────────────────────────────────────────────────────────

    suspend fun getWifiSettings(): Result<WifiSettingsResponse> =
        runCatching { api.wifiSettings() }

    /**
     * index is forwarded unchanged with newSsid, with no bounds check against the list from
     * getWifiSettings.
     */
    suspend fun changeWifiSsid(index: Int, newSsid: String): Result<ChangeWifiSsidResponse> =
        runCatching { api.changeWifiSsid(ChangeWifiSsidRequest(index, newSsid)) }

    // ── Auto-Location (plain network call, no Result wrapper) ─────────────────

    /** Sends GPS coordinates to the server. Returns a SimpleResponse on success. */
    suspend fun updateCoordinates(lat: Double, lng: Double): SimpleResponse =
        api.updateCoordinates(UpdateCoordinatesRequest(lat, lng))
}
