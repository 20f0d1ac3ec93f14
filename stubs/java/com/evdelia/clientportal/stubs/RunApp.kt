// The app's start as its host would run it: Robolectric stands in for the phone. It starts the
// stand-in API server (StubServer) on 127.0.0.1, points the app at it, launches the manifest's
// launcher activity, follows each activity it hands over to, prints what the last screen shows and
// saves that screen as target/start-screen.png. Run: mvn -B -q test -Dtest=RunApp
package com.evdelia.clientportal.stubs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.ui.common.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun start() {
        val server = StubServer().start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl)
        println("Stand-in API server: ${server.baseUrl}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java)
        // A phone has an Android ID; Robolectric's settings start without one.
        Settings.Secure.putString(splash.get().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-host")
        var activity: Activity = splash.setup().get()
        println("Activity reached: ${activity.javaClass.simpleName}")
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(1200))
        val end = System.currentTimeMillis() + 15_000
        // On a phone, Android opens each activity that startActivity asks for, but Robolectric
        // only records the intent. So this loop builds each recorded activity itself and idles the
        // paused main looper by hand. It stops at the first screen that is neither the splash nor
        // finishing, or after 15 seconds.
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
                println("Activity reached: ${cls.simpleName}")
            } else if (!activity.isFinishing && activity !is SplashActivity) break
            else Thread.sleep(20)
        }
        looper.idle()

        val dialog = ShadowDialog.getLatestDialog()
        val root = if (dialog?.isShowing == true) dialog.window!!.decorView else activity.window.decorView
        val web = find(root).filterIsInstance<WebView>().firstOrNull()
        if (web != null) println("Screen shows the web page: ${shadowOf(web).lastLoadedUrl}")
        else println("Screen shows: " + find(root).filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotBlank() }.joinToString(" | ") { it.text })
        val png = save(activity.window.decorView)
        println("Screen saved: $png")
        server.stop()
    }

    private fun find(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { find(v.getChildAt(it)) } else emptyList()

    private fun save(view: View): File {
        val w = view.resources.displayMetrics.widthPixels
        val h = view.resources.displayMetrics.heightPixels
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
