package com.evdelia.clientportal.ui.common

import android.os.Looper
import android.webkit.WebView
import com.evdelia.clientportal.BuildConfig
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.ui.web.WebPortalActivity
import com.evdelia.clientportal.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun unreachableServerStillOpensThePortal() {
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/api/v1/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        waitUntil { splash.isFinishing }

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WebPortalActivity::class.java.name, next.component?.className)
        val portal = Robolectric.buildActivity(WebPortalActivity::class.java, next).setup().get()
        assertEquals(BuildConfig.PORTAL_URL, shadowOf(portal.findViewById<WebView>(R.id.web)).lastLoadedUrl)
    }
}
