/*
 * Declares the HTTP endpoints the client portal calls, as a Retrofit interface that RetrofitClient
 * builds against a base URL it can change. Each call is a suspend function, so it must run inside
 * a coroutine. Paths carry no leading slash, so they resolve under the base URL's own path. Every
 * request passes through AuthInterceptor, which adds the stored bearer token to all paths except
 * the login and OTP ones. Most methods return the decoded body directly, so Retrofit throws
 * HttpException on a non-2xx status. The two app endpoints return Response instead, so the caller
 * reads the status itself.
 */
package com.evdelia.clientportal.data.api

import com.evdelia.clientportal.data.models.AutoBillingRequest
import com.evdelia.clientportal.data.models.AutoBillingResponse
import com.evdelia.clientportal.data.models.ChangePasswordRequest
import com.evdelia.clientportal.data.models.ChangeWifiSsidRequest
import com.evdelia.clientportal.data.models.ChangeWifiSsidResponse
import com.evdelia.clientportal.data.models.CheckUpdateRequest
import com.evdelia.clientportal.data.models.CheckUpdateResponse
import com.evdelia.clientportal.data.models.CreateJobOrderRequest
import com.evdelia.clientportal.data.models.CreateJobOrderResponse
import com.evdelia.clientportal.data.models.DashboardResponse
import com.evdelia.clientportal.data.models.GcashUpdateRequest
import com.evdelia.clientportal.data.models.GcashUpdateResponse
import com.evdelia.clientportal.data.models.InvoicesResponse
import com.evdelia.clientportal.data.models.JobOrdersResponse
import com.evdelia.clientportal.data.models.LoginRequest
import com.evdelia.clientportal.data.models.LoginResponse
import com.evdelia.clientportal.data.models.MeResponse
import com.evdelia.clientportal.data.models.OtpResendRequest
import com.evdelia.clientportal.data.models.OtpResendResponse
import com.evdelia.clientportal.data.models.OtpVerifyRequest
import com.evdelia.clientportal.data.models.PayAdvanceRequest
import com.evdelia.clientportal.data.models.PayChargeRequest
import com.evdelia.clientportal.data.models.PayRequest
import com.evdelia.clientportal.data.models.PayResponse
import com.evdelia.clientportal.data.models.PaymentsResponse
import com.evdelia.clientportal.data.models.RegisterDeviceRequest
import com.evdelia.clientportal.data.models.RegisterDeviceResponse
import com.evdelia.clientportal.data.models.SimpleResponse
import com.evdelia.clientportal.data.models.TransactionsResponse
import com.evdelia.clientportal.data.models.UpdateCoordinatesRequest
import com.evdelia.clientportal.data.models.WalletResponse
import com.evdelia.clientportal.data.models.WalletTopUpRequest
import com.evdelia.clientportal.data.models.WalletTopUpResponse
import com.evdelia.clientportal.data.models.WalletWithdrawRequest
import com.evdelia.clientportal.data.models.WalletWithdrawResponse
import com.evdelia.clientportal.data.models.WifiSettingsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    // ── Auth ──────────────────────────────────────────────────────────────────

    @POST("client/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    /** Verify the OTP sent after login; returns a login response. */
    @POST("client/otp/verify")
    suspend fun verifyOtp(@Body body: OtpVerifyRequest): LoginResponse

    /** Request a fresh OTP. */
    @POST("client/otp/resend")
    suspend fun resendOtp(@Body body: OtpResendRequest): OtpResendResponse

    /**
     * Sent with no body. The interceptor still attaches the stored token, because this path
     * matches neither of the skipped patterns.
     */
    @POST("client/logout")
    suspend fun logout(): SimpleResponse

    /**
     * Returns the body type directly, so a non-2xx status throws HttpException rather than
     * returning a SimpleResponse.
     */
    @POST("client/change-password")
    suspend fun changePassword(@Body body: ChangePasswordRequest): SimpleResponse

    // ── Client info ───────────────────────────────────────────────────────────

    @GET("client/me")
    suspend fun me(): MeResponse

    @POST("client/update-coordinates")
    suspend fun updateCoordinates(@Body body: UpdateCoordinatesRequest): SimpleResponse

    // ── Dashboard ─────────────────────────────────────────────────────────────

    @GET("client/dashboard")
    suspend fun dashboard(): DashboardResponse

    // ── Billing ───────────────────────────────────────────────────────────────

    @POST("client/pay-charge")
    suspend fun payCharge(@Body body: PayChargeRequest): PayResponse

    /** Body is optional and defaults to an empty PayRequest, sent as {}. */
    @POST("client/pay")
    suspend fun pay(@Body body: PayRequest = PayRequest()): PayResponse

    /**
     * Shares PayResponse with pay and payCharge, so callers can handle all three payment kinds
     * with one result type.
     */
    @POST("client/pay-advance")
    suspend fun payAdvance(@Body body: PayAdvanceRequest): PayResponse

    /**
     * Sends the AutoBillingRequest as given; nothing here reads the current setting first.
     */
    @POST("client/auto-billing")
    suspend fun toggleAutoBilling(@Body body: AutoBillingRequest): AutoBillingResponse

    // ── Billing history ───────────────────────────────────────────────────────

    @GET("client/invoices")
    suspend fun invoices(@Query("page") page: Int = 1): InvoicesResponse

    /**
     * The page defaults to 1, as in the other paged lists, and goes out as a query string:
     * payments(3) requests client/payments?page=3.
     */
    @GET("client/payments")
    suspend fun payments(@Query("page") page: Int = 1): PaymentsResponse

    // ── Transactions ──────────────────────────────────────────────────────────

    @GET("client/transactions")
    suspend fun transactions(@Query("page") page: Int = 1): TransactionsResponse

    // ── Job orders ────────────────────────────────────────────────────────────

    @GET("client/job-orders")
    suspend fun jobOrders(@Query("page") page: Int = 1): JobOrdersResponse

    /**
     * Same path as jobOrders but with POST, so only the HTTP method tells listing and creating
     * apart.
     */
    @POST("client/job-orders")
    suspend fun createJobOrder(@Body body: CreateJobOrderRequest): CreateJobOrderResponse

    // ── WiFi ──────────────────────────────────────────────────────────────────

    @GET("client/wifi-settings")
    suspend fun wifiSettings(): WifiSettingsResponse

    /**
     * Returns its own response type rather than the SimpleResponse used by the other simple
     * writes.
     */
    @POST("client/wifi-ssid")
    suspend fun changeWifiSsid(@Body body: ChangeWifiSsidRequest): ChangeWifiSsidResponse

    // ── App ───────────────────────────────────────────────────────────────────

    @POST("app/check-update")
    suspend fun checkUpdate(@Body request: CheckUpdateRequest): Response<CheckUpdateResponse>

    /**
     * The path lies under app/ rather than client/, but the interceptor's skip check looks only
     * for the client login and OTP paths. So a stored token is still attached here and on
     * checkUpdate.
     */
    @POST("app/register-device")
    suspend fun registerDevice(@Body request: RegisterDeviceRequest): Response<RegisterDeviceResponse>

    // ── Wallet ────────────────────────────────────────────────────────────────

    @GET("client/wallet")
    suspend fun wallet(): WalletResponse

    /**
     * Like the other wallet writes, it returns a dedicated response type and throws HttpException
     * on a non-2xx status.
     */
    @POST("client/gcash")
    suspend fun updateGcash(@Body body: GcashUpdateRequest): GcashUpdateResponse

    /**
     * Top-up and withdrawal share the client/wallet prefix with the GET above but use POST on
     * their own sub-paths.
     */
    @POST("client/wallet/topup")
    suspend fun walletTopUp(@Body body: WalletTopUpRequest): WalletTopUpResponse

    /**
     * Like top-up, it returns a typed body with no Response wrapper, so errors arrive as
     * exceptions.
     */
    @POST("client/wallet/withdraw")
    suspend fun walletWithdraw(@Body body: WalletWithdrawRequest): WalletWithdrawResponse
}
