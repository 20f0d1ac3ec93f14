/*
 * Runs MainActivity against a local test server with a signed-in session: logout must ask first
 * and then end the session on both the device and the server, and the update check on resume must
 * wait six hours between calls.
 */
package com.evdelia.clientportal.ui.common

import android.content.Intent
import android.os.Looper
import android.view.View
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.signIn
import com.evdelia.clientportal.startServer
import com.evdelia.clientportal.stubs.StubServer
import com.evdelia.clientportal.ui.login.LoginActivity
import com.evdelia.clientportal.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() { server?.stop() }

    /**
     * Advances the main looper's clock by ms, running every task that falls due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Writes MainActivity's lastUpdateCheck through reflection; set(null, value) works only
     * because the field is static.
     */
    private fun setLastUpdateCheck(value: Long) =
        MainActivity::class.java.getDeclaredField("lastUpdateCheck").apply { isAccessible = true }.set(null, value)

    @Test
    fun logoutAsksThenEndsTheSession() {
        val server = startServer().also { server = it }
        signIn("juan", "secret1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        val logout = nav.findViewById<View>(R.id.action_logout)

        logout.performClick()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        // Tapping logout leaves the dashboard tab selected: it opens the dialog instead of
        // switching tabs.
        assertEquals(R.id.dashboardFragment, nav.selectedItemId)
        first.findViewById<View>(R.id.btnLogoutCancel).performClick()
        idle(300)
        assertFalse(first.isShowing)
        // Cancel starts no activity and sends no logout request.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(server.requests.contains("POST client/logout"))

        // Read before logout so the old token can be tried against the server afterwards.
        val token = runBlocking { TokenManager(activity).token.first() }
        logout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLogoutConfirm).performClick()
        idle(300)
        // The logout request goes over the network, so the next activity starts only after its
        // reply is posted back.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // Exactly these two flags, so the login screen starts a new task with the old stack
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertNull(runBlocking { TokenManager(activity).token.first() })
        assertTrue(server.requests.contains("POST client/logout"))
        // A direct call with the old token must be refused with 401, showing the server ended the
        // session too, not only the device.
        val stale = Request.Builder().url(server.baseUrl + "client/dashboard").header("Authorization", "Bearer $token").build()
        assertEquals(401, OkHttpClient().newCall(stale).execute().code)
    }

    @Test
    fun updateCheckRunsOnResumeOnlyAfterSixHours() {
        server = startServer(StubServer.load().apply { app.versionCode = 10; app.versionName = "2.1" })
        signIn("juan", "secret1")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // 60_000 ms is one minute, far inside the six-hour window of 21_600_000 ms, so this resume
        // must not call app/check-update.
        setLastUpdateCheck(System.currentTimeMillis() - 60_000)
        controller.pause().resume()
        idle(500)
        assertFalse(server!!.requests.contains("POST app/check-update"))

        // 21_600_001 is one ms past six hours, so the next resume checks and the dialog names
        // version 2.1.
        setLastUpdateCheck(System.currentTimeMillis() - 21_600_001)
        controller.pause().resume()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(server!!.requests.contains("POST app/check-update"))
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.contains("2.1"))
    }
}
