package com.evdelia.clientportal

import android.os.Looper
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.stubs.Seed
import com.evdelia.clientportal.stubs.StubServer
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: Retrofit answers arrive from OkHttp's threads and are
 * posted back to the main looper, so one idle() is not enough. Fails after [timeoutMs].
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Starts the stand-in API server on [seed] and points the app at it. */
fun startServer(seed: Seed = StubServer.load()): StubServer =
    StubServer(seed).start().also { System.setProperty(RetrofitClient.BASE_URL_PROPERTY, it.baseUrl) }
