/*
 * Loads the portal address from the build config into a WebView and ties the page's load cycle to
 * a progress bar, a pull-to-refresh spinner and an offline panel. Both pull-to-refresh and the
 * retry button reload the current page.
 */
package com.evdelia.clientportal.ui.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdelia.clientportal.BuildConfig
import com.evdelia.clientportal.R

/** Shows the provider's web portal; a failed page load swaps in the offline view. */
class WebPortalActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_portal)

        val web = findViewById<WebView>(R.id.web)
        val progress = findViewById<ProgressBar>(R.id.progress)
        val swipe = findViewById<SwipeRefreshLayout>(R.id.swipe)
        val offline = findViewById<View>(R.id.offline)

        // Enables JavaScript and DOM storage for the portal pages; the lint warning this raises is
        // suppressed on onCreate.
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = object : WebViewClient() {
            // Shown at each page start, including reloads from a pull or a retry.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            // Clears both the bar and the refresh spinner, so the spinner a pull starts stops when
            // the reloaded page finishes.
            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
                swipe.isRefreshing = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing counts; a broken image or script does not.
                if (request.isForMainFrame) offline.visibility = View.VISIBLE
            }
        }

        swipe.setOnRefreshListener { web.reload() }
        findViewById<View>(R.id.retry).setOnClickListener {
            // Hidden before reloading so a successful reload shows the page; a failing one brings
            // it back through onReceivedError.
            offline.visibility = View.GONE
            web.reload()
        }

        web.loadUrl(BuildConfig.PORTAL_URL)
    }
}
