/*
 * Turns the sign-in, OTP, token-check and logout calls into Result values, catching thrown errors
 * instead of letting them reach the caller. For login and OTP checks, an HTTP error becomes a
 * failure whose message is the error body's JSON message field or, failing that, a fixed text. The
 * token manager holds the session: saveSession stores whatever the caller passes, while
 * validateToken and logout clear it.
 */
package com.evdelia.clientportal.data.repository

import com.google.gson.Gson
import com.evdelia.clientportal.data.api.ApiService
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.models.LoginRequest
import com.evdelia.clientportal.data.models.LoginResponse
import com.evdelia.clientportal.data.models.OtpResendRequest
import com.evdelia.clientportal.data.models.OtpResendResponse
import com.evdelia.clientportal.data.models.OtpVerifyRequest
import retrofit2.HttpException

class AuthRepository(private val api: ApiService, private val tokenManager: TokenManager) {

    // Reading the error body may throw; only the JSON parsing falls back to null.
    private fun parseLoginErrorBody(e: HttpException): String? {
        // A missing response or error body yields null, so login falls back to its status-code
        // texts.
        val raw = e.response()?.errorBody()?.string() ?: return null
        return runCatching {
            // Gson gives null for an empty body and throws on bad JSON; both, or a body with no
            // message, give null.
            Gson().fromJson(raw, LoginResponse::class.java)?.message
        }.getOrNull()
    }

    suspend fun login(username: String, password: String): Result<LoginResponse> {
        return try {
            Result.success(api.login(LoginRequest(username, password)))
        } catch (e: HttpException) {
            // An I/O error while reading the body becomes the failure itself, without a friendly
            // message.
            val fromBody = try {
                parseLoginErrorBody(e)
            } catch (t: Throwable) {
                return Result.failure(t)
            }
            // The server's message wins: a 429 whose body is {"message":"Locked"} yields "Locked",
            // not the wait text.
            val msg = when {
                fromBody != null -> fromBody
                e.code() == 401 || e.code() == 403 ->
                    "That username or password is not right. Please check and try again."
                e.code() == 404 ->
                    "We could not find an account with that username."
                e.code() == 429 ->
                    "Too many attempts. Please wait a moment and try again."
                e.code() == 422 ->
                    "Please enter both your username and password."
                // Unlisted codes such as 400 fall to the last branch.
                e.code() in 500..599 ->
                    "The portal is having trouble right now. Please try again shortly."
                else -> "Could not sign you in. Please try again."
            }
            // Only the message is kept; callers cannot see the HTTP code.
            Result.failure(Exception(msg))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun saveSession(token: String, name: String, username: String) {
        tokenManager.saveSession(token, name, username)
    }

    /**
     * Unlike login, every HTTP code without a body message maps to the same expired-OTP text.
     */
    suspend fun verifyOtp(clientId: Int, otp: String): Result<LoginResponse> =
        try {
            Result.success(api.verifyOtp(OtpVerifyRequest(clientId, otp)))
        } catch (e: HttpException) {
            try {
                val raw = e.response()?.errorBody()?.string()
                val msg = raw?.let { body ->
                    runCatching {
                        Gson().fromJson(body, LoginResponse::class.java)?.message
                    }.getOrNull()
                }
                Result.failure(Exception(msg ?: "Invalid or expired OTP."))
            } catch (t: Throwable) {
                Result.failure(t)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }

    suspend fun resendOtp(clientId: Int): Result<OtpResendResponse> =
        try {
            // Errors are returned unparsed, including an HttpException with its body.
            Result.success(api.resendOtp(OtpResendRequest(clientId)))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    // Only a refused token (not ok, or a 401) ends the session; being offline, a timeout, a
    // server error or a cancelled call keep it.
    suspend fun validateToken(): Result<String> =
        runCatching {
            val res = api.me()
            // An ok reply without a user name still succeeds as "Client"; a not-ok reply clears
            // the token itself and throws a plain Exception, which the 401 check below ignores.
            if (res.ok) res.user?.name ?: "Client"
            else { tokenManager.clear(); throw Exception(res.message ?: "Invalid token") }
        }.also { if ((it.exceptionOrNull() as? HttpException)?.code() == 401) tokenManager.clear() }

    suspend fun logout() {
        // The local session is cleared even if the server call fails.
        try { api.logout() } catch (e: Throwable) {}
        tokenManager.clear()
    }
}
