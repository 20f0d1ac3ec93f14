/*
 * Checks the text of login failures: each status code, or a message in the error body, maps to one
 * sentence for the user. Responses come from an OkHttp interceptor, so no server is needed.
 */
package com.evdelia.clientportal.data.repository

import com.evdelia.clientportal.data.api.ApiService
import com.evdelia.clientportal.data.local.TokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    /** A repository whose login call is answered with [code] and [body] without any network. */
    private fun repoAnswering(code: Int, body: String): AuthRepository {
        // The interceptor never calls chain.proceed, so every request gets this canned response
        // and no connection is made.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL only has to be valid for Retrofit; it is never contacted.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/api/v1/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        return AuthRepository(api, TokenManager(RuntimeEnvironment.getApplication()))
    }

    /**
     * The !! makes the test fail with a NullPointerException if login unexpectedly succeeds.
     */
    private fun message(code: Int, body: String = "{}") =
        runBlocking { repoAnswering(code, body).login("juan", "x").exceptionOrNull()!!.message }

    @Test
    fun failedLoginMessagesByStatusAndBody() {
        val wrong = "That username or password is not right. Please check and try again."
        assertEquals(wrong, message(401))
        assertEquals(wrong, message(403))
        assertEquals("We could not find an account with that username.", message(404))
        assertEquals("Please enter both your username and password.", message(422))
        assertEquals("Too many attempts. Please wait a moment and try again.", message(429))
        assertEquals("The portal is having trouble right now. Please try again shortly.", message(503))
        assertEquals("Could not sign you in. Please try again.", message(418))
        assertEquals("Account locked.", message(401, """{"ok":false,"message":"Account locked."}"""))
    }
}
