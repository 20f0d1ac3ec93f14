/*
 * Holds the dashboard screen's state as LiveData and runs each user action as a coroutine in
 * viewModelScope. Each action calls a ClientRepository method that returns a Result, then writes
 * the success or failure into the matching LiveData. The dashboard load, payment, GCash and
 * password calls share the _loading and _error fields. Wi-Fi calls instead use their own loading
 * flag and fold errors into their response objects. One-shot results (payment URL, success
 * message, SSID change) stay set until the UI calls the matching clear method.
 */
package com.evdelia.clientportal.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evdelia.clientportal.data.models.ChangeWifiSsidResponse
import com.evdelia.clientportal.data.models.DashboardResponse
import com.evdelia.clientportal.data.models.GcashUpdateResponse
import com.evdelia.clientportal.data.models.PayResponse
import com.evdelia.clientportal.data.models.SimpleResponse
import com.evdelia.clientportal.data.models.WifiSettingsResponse
import com.evdelia.clientportal.data.repository.ClientRepository
import kotlinx.coroutines.launch

class DashboardViewModel(private val repo: ClientRepository) : ViewModel() {

    private val _dashboard = MutableLiveData<DashboardResponse>()
    val dashboard: LiveData<DashboardResponse> = _dashboard

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val _wifi = MutableLiveData<WifiSettingsResponse?>()
    val wifi: LiveData<WifiSettingsResponse?> = _wifi

    private val _wifiLoading = MutableLiveData(false)
    val wifiLoading: LiveData<Boolean> = _wifiLoading

    private val _wifiChangeResult = MutableLiveData<ChangeWifiSsidResponse?>()
    val wifiChangeResult: LiveData<ChangeWifiSsidResponse?> = _wifiChangeResult

    /** Holds the payment URL, prefixed with "TOPUP_URL:" */
    private val _actionResult = MutableLiveData<String?>()
    val actionResult: LiveData<String?> = _actionResult

    /** GCash / password: success message */
    private val _successMessage = MutableLiveData<String?>()
    val successMessage: LiveData<String?> = _successMessage

    fun loadData() {
        // The flag is set before launching so observers see it at once; it is cleared after the
        // Result is handled, whether it succeeded or failed.
        _loading.value = true
        viewModelScope.launch {
            repo.getDashboard()
                .onSuccess { _dashboard.value = it }
                .onFailure { _error.value = it.message }
            _loading.value = false
        }
    }

    fun loadWifiSettings() {
        _wifiLoading.value = true
        viewModelScope.launch {
            repo.getWifiSettings()
                .onSuccess { _wifi.value = it }
                .onFailure { e ->
                    _wifi.value = WifiSettingsResponse(ok = false, error = e.message ?: "Network error")
                }
            _wifiLoading.value = false
        }
    }

    /**
     * No loading flag is set here; the outcome stays in wifiChangeResult until
     * clearWifiChangeResult is called, and a failure's error may be null when the exception has no
     * message.
     */
    fun changeWifiSsid(index: Int, newSsid: String) {
        viewModelScope.launch {
            repo.changeWifiSsid(index, newSsid)
                .onSuccess { _wifiChangeResult.value = it }
                .onFailure { e ->
                    _wifiChangeResult.value = ChangeWifiSsidResponse(ok = false, error = e.message)
                }
        }
    }

    fun clearWifiChangeResult() { _wifiChangeResult.value = null }

    fun payAdvance(amount: Double) {
        _loading.value = true
        viewModelScope.launch {
            repo.payAdvance(amount)
                .onSuccess { resp ->
                    _loading.value = false
                    // Both conditions are needed: a response with ok=true but a null invoiceUrl
                    // takes the error branch and shows resp.message or the default text.
                    if (resp.ok && resp.invoiceUrl != null) {
                        _actionResult.value = "TOPUP_URL:${resp.invoiceUrl}"
                    } else {
                        _error.value = resp.message ?: "Failed to create payment link"
                    }
                }
                .onFailure { e -> _loading.value = false; _error.value = e.message }
        }
    }

    /**
     * Follows the same flow as payAdvance, but the payment link is requested for an existing
     * charge by its id instead of an amount.
     */
    fun payCharge(chargeId: Int) {
        _loading.value = true
        viewModelScope.launch {
            repo.payCharge(chargeId)
                .onSuccess { resp ->
                    _loading.value = false
                    if (resp.ok && resp.invoiceUrl != null) {
                        _actionResult.value = "TOPUP_URL:${resp.invoiceUrl}"
                    } else {
                        _error.value = resp.message ?: "Failed to create payment link"
                    }
                }
                .onFailure { e -> _loading.value = false; _error.value = e.message }
        }
    }

    fun updateGcash(number: String, name: String) {
        _loading.value = true
        viewModelScope.launch {
            repo.updateGcash(number, name)
                .onSuccess { resp ->
                    _loading.value = false
                    if (resp.ok) {
                        _successMessage.value = resp.message ?: "GCash updated"
                        // Reloads the dashboard so the updated GCash details appear; this sets
                        // _loading back to true just after it was cleared above.
                        loadData()
                    } else {
                        _error.value = resp.message ?: "Failed to update GCash"
                    }
                }
                .onFailure { e -> _loading.value = false; _error.value = e.message }
        }
    }

    fun changePassword(current: String, newPw: String, confirm: String) {
        _loading.value = true
        viewModelScope.launch {
            repo.changePassword(current, newPw, confirm)
                .onSuccess { resp ->
                    _loading.value = false
                    if (resp.ok) {
                        _successMessage.value = resp.message ?: "Password updated"
                    } else {
                        _error.value = resp.message ?: "Failed to update password"
                    }
                }
                .onFailure { e -> _loading.value = false; _error.value = e.message }
        }
    }

    /**
     * The clear methods reset one-shot values to null; LiveData replays its latest value to new
     * observers, so an unreset value would fire again, for example after a configuration change.
     */
    fun clearAction() { _actionResult.value = null }
    fun clearSuccess() { _successMessage.value = null }

    class Factory(private val repo: ClientRepository) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because this always returns a DashboardViewModel, whatever
         * modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DashboardViewModel(repo) as T
    }
}
