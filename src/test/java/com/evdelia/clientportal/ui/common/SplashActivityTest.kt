/*
 * Drives SplashActivity through each outcome of its update check: an unreachable server, no
 * update, an optional update and a forced one. In every case but the forced update the splash
 * finishes and starts WebPortalActivity, which must load the portal address.
 */
package com.evdelia.clientportal.ui.common

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evdelia.clientportal.BuildConfig
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.startServer
import com.evdelia.clientportal.stubs.StubServer
import com.evdelia.clientportal.ui.web.WebPortalActivity
import com.evdelia.clientportal.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private var server: StubServer? = null

    @After
    fun stopServer() { server?.stop() }

    /**
     * ANDROID_ID is set before setup so the splash reports a known device id; the 1200 ms idle
     * then runs the splash's delayed work on the simulated clock.
     */
    private fun launchSplash(): SplashActivity {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        Settings.Secure.putString(controller.get().contentResolver, Settings.Secure.ANDROID_ID, "test-device-1")
        val splash = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        return splash
    }

    /**
     * Waits because the dialog appears only after the check's reply reaches the main thread.
     */
    private fun updateDialog(): AlertDialog {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun assertOpensPortal(next: Intent) {
        assertEquals(WebPortalActivity::class.java.name, next.component?.className)
        val portal = Robolectric.buildActivity(WebPortalActivity::class.java, next).setup().get()
        assertEquals(BuildConfig.PORTAL_URL, shadowOf(portal.findViewById<WebView>(R.id.web)).lastLoadedUrl)
    }

    @Test
    fun unreachableServerStillOpensThePortal() {
        // Points the app at an unreachable address so the check fails; AppUpdateManager then logs
        // the failure and continues into the portal.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/api/v1/")
        val splash = launchSplash()
        waitUntil { splash.isFinishing }
        assertOpensPortal(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun noUpdateRegistersTheDeviceAndOpensThePortal() {
        val server = startServer().also { server = it }
        val splash = launchSplash()
        waitUntil { splash.isFinishing }
        assertOpensPortal(shadowOf(splash).nextStartedActivity)
        // Device registration may finish after the splash does, so it is awaited separately;
        // getValue throws if the device id is not there.
        waitUntil { server.devices.isNotEmpty() }
        assertEquals(BuildConfig.VERSION_CODE, server.devices.getValue("test-device-1")["version_code"].asInt)
        assertTrue(server.requests.contains("POST app/check-update"))
    }

    @Test
    fun optionalUpdateOffersLaterAndUpdate() {
        // Advertises version 2.1 with code 10; unlike the forced case, no minVersionCode is set.
        server = startServer(StubServer.load().apply { app.versionCode = 10; app.versionName = "2.1" })
        val splash = launchSplash()
        val dialog = updateDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("2.1") && message.contains("Faster dashboard"))
        // The splash waits on the dialog instead of moving on.
        assertFalse(splash.isFinishing)

        // Update opens the download link with ACTION_VIEW, so the started intent's data is that
        // link.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://portal.example/download/clientportal.apk", shadowOf(splash).nextStartedActivity.dataString)

        // A second splash against the same server shows the dialog again; Later runs the continue
        // callback, which must open the portal.
        val again = launchSplash()
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { again.isFinishing }
        assertOpensPortal(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun forcedUpdateHasNoLaterAndStaysOnTheSplash() {
        // minVersionCode 10 with latest code 12 makes the update forced, so no Later button is
        // added.
        server = startServer(StubServer.load().apply { app.versionCode = 12; app.minVersionCode = 10 })
        val splash = launchSplash()
        val dialog = updateDialog()
        assertNotEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        // The short wait and idle give any late callback a chance to run; the splash must still
        // neither finish nor start anything.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(splash.isFinishing)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
