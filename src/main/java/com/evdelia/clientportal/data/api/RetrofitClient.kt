/*
 * Builds and caches one ApiService with AuthInterceptor wired into OkHttp, and rebuilds it
 * whenever the chosen base URL changes.
 */
package com.evdelia.clientportal.data.api

import com.evdelia.clientportal.BuildConfig
import com.evdelia.clientportal.data.local.TokenManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /** JVM system property that points the app at another server (a run or a test sets it). */
    const val BASE_URL_PROPERTY = "clientportal.api.base_url"

    private var apiService: ApiService? = null
    private var baseUrl: String? = null

    fun getService(tokenManager: TokenManager): ApiService {
        val url = System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.API_BASE_URL
        // The system property is read on every call and wins over the build-time URL. Changing it
        // between calls swaps in a new client, but passing a different tokenManager alone does
        // not.
        if (apiService == null || url != baseUrl) {
            baseUrl = url
            val logging = HttpLoggingInterceptor().apply {
                // The logging interceptor stays in the chain but records nothing at this level.
                level = HttpLoggingInterceptor.Level.NONE
            }

            val client = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(tokenManager))
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            // Retrofit rejects a base URL whose path does not end in a slash, so both URL sources
            // must end with one.
            apiService = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        return apiService!!
    }
}
