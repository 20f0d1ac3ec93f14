package com.evdelia.clientportal.data.models

/**
 * Credentials for client/login, sent as "username" and "password".
 */
data class LoginRequest(
    val username: String,
    val password: String
)
