package com.evdelia.clientportal

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.repository.AuthRepository
import com.evdelia.clientportal.stubs.Seed
import com.evdelia.clientportal.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: Retrofit answers arrive from OkHttp's threads and are
 * posted back to the main looper, so one idle() is not enough. Fails after [timeoutMs].
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The deadline is wall-clock time, because the looper's clock does not advance on its own
    // here.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // This runs whatever has been posted to the main looper, including Retrofit callbacks that
        // have arrived.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // check throws IllegalStateException, which fails the test with the timeout in the
        // message.
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        // This gives OkHttp's threads time to answer before the next pass.
        Thread.sleep(20)
    }
}

/** Starts the stand-in API server on [seed] and points the app at it. */
fun startServer(seed: Seed = StubServer.load()): StubServer =
    StubServer(seed).start().also { System.setProperty(RetrofitClient.BASE_URL_PROPERTY, it.baseUrl) }

/** Signs in through the app's own AuthRepository and stores the session, as LoginActivity does. */
fun signIn(username: String, password: String) = runBlocking {
    // It uses the Robolectric application, so this is the same session store the activities read.
    val tokens = TokenManager(RuntimeEnvironment.getApplication())
    val repo = AuthRepository(RetrofitClient.getService(tokens), tokens)
    val r = repo.login(username, password).getOrThrow()
    // The !! fails the test at once if a successful login lacks a token or user.
    repo.saveSession(r.token!!, r.user!!.name, r.user!!.username)
}

/** A pull to refresh: SwipeRefreshLayout calls its listener when the user lets go of the pull. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    // This reads SwipeRefreshLayout's private mListener, so it breaks if the library renames it.
    // It also fails if no listener was set. isRefreshing is not changed.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Taps a bottom-bar item of [activity] and returns the fragment that the navigation host shows. */
fun openTab(activity: android.app.Activity, itemId: Int): Fragment {
    activity.findViewById<View>(itemId).performClick()
    // Navigation runs through posted work, so the looper is idled before reading the shown
    // fragment.
    shadowOf(Looper.getMainLooper()).idle()
    return shownFragment(activity)
}

/** The fragment that [activity]'s navigation host shows now. */
fun shownFragment(activity: android.app.Activity): Fragment {
    val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    // The primary navigation fragment of the host's child manager is the destination now on
    // screen.
    return host.childFragmentManager.primaryNavigationFragment!!
}

/**
 * Runs [action] and returns what the main thread left uncaught meanwhile: on a phone such an
 * exception (say from a coroutine) ends the app, here it is only printed.
 */
fun crashesDuring(action: () -> Unit): List<Throwable> {
    val crashes = mutableListOf<Throwable>()
    val thread = Thread.currentThread()
    val before = thread.uncaughtExceptionHandler
    // Only the current thread's handler is swapped, so crashes on other threads are not collected.
    thread.setUncaughtExceptionHandler { _, e -> crashes += e }
    // The finally block puts the old handler back even when action throws.
    try { action() } finally { thread.setUncaughtExceptionHandler(before) }
    return crashes
}
