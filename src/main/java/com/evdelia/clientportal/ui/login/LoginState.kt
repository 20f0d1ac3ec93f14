package com.evdelia.clientportal.ui.login

/** Sealed state machine for the auth flow. */
sealed class LoginState {
    /**
     * Initial state, and the one resetToIdle restores.
     */
    data object Idle : LoginState()
    /**
     * Set before login and OTP verify requests; resending an OTP never passes through it.
     */
    data object Loading : LoginState()

    /** Credentials verified; OTP required. */
    data class RequiresOtp(
        val clientId: Int,
        val smsSent: Boolean,
        val phoneMasked: String?,
        val otpDebug: String?
    ) : LoginState()

    /** Fully authenticated. */
    data class Success(val name: String) : LoginState()

    /** General error (login failure, network). */
    data class Error(val message: String) : LoginState()

    /** OTP-specific error. */
    data class OtpError(val message: String) : LoginState()

    /** OTP was successfully resent. */
    data class OtpResent(val message: String, val otpDebug: String?) : LoginState()
}
