/*
 * Drives the web portal screen's load-failure path under Robolectric by calling, in the order a
 * failed load produces them, the WebViewClient that the activity set on its WebView. A page start
 * must show progress. A main-frame host lookup error followed by the finish callback must leave
 * the offline view shown and progress hidden. Retry must then hide that view and reload exactly
 * once.
 */
package com.evdelia.clientportal.ui.web

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebView
import com.evdelia.clientportal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPortalActivityTest {

    @Test
    fun loadErrorShowsOfflineAndRetryReloads() {
        val activity = Robolectric.buildActivity(WebPortalActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.web)
        val offline = activity.findViewById<View>(R.id.offline)
        val client = shadowOf(web).webViewClient

        client.onPageStarted(web, "https://portal.example/client", null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress).visibility)
        client.onReceivedError(web, mainFrameRequest(), object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        client.onPageFinished(web, "https://portal.example/client")
        assertEquals(View.VISIBLE, offline.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)

        activity.findViewById<View>(R.id.retry).performClick()
        assertEquals(View.GONE, offline.visibility)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    /**
     * Every other method of this proxy returns null, so a callback that reads a primitive such as
     * isRedirect would fail with a NullPointerException when the null is unboxed.
     */
    private fun mainFrameRequest(): WebResourceRequest =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
            if (m.name == "isForMainFrame") true else null
        } as WebResourceRequest
}
