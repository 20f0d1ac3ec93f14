/*
 * Adds a JSON Accept header to every OkHttp request, and the stored bearer token to all requests
 * except login and OTP calls.
 */
package com.evdelia.clientportal.data.api

import com.evdelia.clientportal.data.local.TokenManager

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
            .addHeader("Accept", "application/json")

        // login and OTP endpoints never carry a bearer token
        val path = original.url.encodedPath
        // contains matches anywhere in the path, so whatever prefix the base URL adds does not
        // matter.
        val skipAuth = path.contains("/client/login") || path.contains("/client/otp/")

        if (!skipAuth) {
            // runBlocking holds the network thread until the token flow emits; an empty flow gives
            // null, so no header is added.
            val token = runBlocking { tokenManager.token.firstOrNull() }
            if (!token.isNullOrBlank()) {
                builder.addHeader("Authorization", "Bearer $token")
            }
        }

        return chain.proceed(builder.build())
    }
}
