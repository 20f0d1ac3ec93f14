/*
 * Drives sign-in by calling AuthRepository in coroutines on viewModelScope and publishing each
 * outcome as a LoginState through a LiveData. login() checks the input, then either saves a
 * session and reports Success, or stores the returned client id and reports RequiresOtp.
 * verifyOtp() and resendOtp() read that stored id and return at once while none is stored. Failed
 * Results from the repository become Error or OtpError states with fallback messages.
 */
package com.evdelia.clientportal.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.evdelia.clientportal.data.repository.AuthRepository

import kotlinx.coroutines.launch

/**
 * LoginViewModel — handles the multi-step auth flow:
 *   login() → requires_otp? → verifyOtp() → Success / Error
 *
 * Holds clientId received from the login response so OTP-verify
 * can use it.
 */
class LoginViewModel(private val repo: AuthRepository) : ViewModel() {

    private val _state = MutableLiveData<LoginState>(LoginState.Idle)
    val state: LiveData<LoginState> = _state

    /** Holds the clientId returned by the login response while awaiting OTP. */
    private var pendingClientId: Int? = null

    // ── Credentials (username + password) ─────────────────────────────────────
    fun login(username: String, password: String) {
        // isBlank also rejects whitespace-only input such as "  ", so no request is made and the
        // state never passes through Loading.
        if (username.isBlank() || password.isBlank()) {
            _state.value = LoginState.Error("Please enter username and password.")
            return
        }
        _state.value = LoginState.Loading
        viewModelScope.launch {
            // getOrElse turns a failed Result into an Error state and leaves the coroutine through
            // return@launch; otherwise r is the decoded response.
            val r = repo.login(username, password).getOrElse {
                _state.value = LoginState.Error(it.message ?: "Network error.")
                return@launch
            }

            if (!r.ok) {
                _state.value = LoginState.Error(r.message ?: "Login failed.")
                return@launch
            }

            if (r.requiresOtp) {
                // The raw id is kept, possibly null, while the state gets 0 as a fallback: with
                // clientId null the UI sees 0, but pendingClientId stays null and verifyOtp
                // returns without doing anything.
                pendingClientId = r.clientId
                _state.value = LoginState.RequiresOtp(
                    clientId    = r.clientId ?: 0,
                    smsSent     = r.smsSent,
                    phoneMasked = r.phoneMasked,
                    otpDebug    = r.otpDebug
                )
            } else {
                // Direct login (no OTP required)
                if (r.token == null || r.user == null) {
                    // A session needs both the token and the user, so ok without either counts as
                    // a failure.
                    _state.value = LoginState.Error("Unexpected response.")
                    return@launch
                }
                repo.saveSession(r.token, r.user.name, r.user.username)
                _state.value = LoginState.Success(r.user.name)
            }
        }
    }

    // ── OTP verification ─────────────────────────────────────────────────────
    fun verifyOtp(otp: String) {
        // Returns without changing the state when no client id is pending.
        val cid = pendingClientId ?: return
        _state.value = LoginState.Loading

        viewModelScope.launch {
            val r = repo.verifyOtp(cid, otp).getOrElse {
                _state.value = LoginState.OtpError(it.message ?: "Network error.")
                return@launch
            }

            // Even with ok true, a missing token or user is reported as an OTP error.
            if (!r.ok || r.token == null || r.user == null) {
                _state.value = LoginState.OtpError(r.message ?: "Invalid OTP.")
                return@launch
            }

            repo.saveSession(r.token, r.user.name, r.user.username)
            _state.value = LoginState.Success(r.user.name)
        }
    }

    // ── Resend OTP ────────────────────────────────────────────────────────────
    fun resendOtp() {
        val cid = pendingClientId ?: return
        // No Loading state is set here, so the current state stays visible until the resend result
        // arrives.
        viewModelScope.launch {
            val r = repo.resendOtp(cid).getOrElse {
                // The exception's own message is not shown on this path, unlike in login() and
                // verifyOtp().
                _state.value = LoginState.OtpError("Failed to resend OTP.")
                return@launch
            }
            _state.value = LoginState.OtpResent(
                message  = r.message ?: "OTP resent.",
                otpDebug = r.otpDebug
            )
        }
    }

    fun resetToIdle() { _state.value = LoginState.Idle }

    /**
     * create ignores modelClass and always builds a LoginViewModel, so the unchecked cast holds
     * only when a LoginViewModel is requested.
     */
    class Factory(private val repo: AuthRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(repo) as T
    }
}
