/*
 * Shows an animated splash screen, then builds the API client from a token store and starts a
 * device registration in the background. It also runs an update check whose callback sends the
 * user on to the web portal. Registration runs in its own coroutine, so the update check does not
 * wait for it, and any failure there is only logged. Each hand-off finishes the activity, so Back
 * does not return to the splash.
 */
package com.evdelia.clientportal.ui.common

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evdelia.clientportal.BuildConfig
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.api.ApiService
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.models.RegisterDeviceRequest
import com.evdelia.clientportal.data.update.AppUpdateManager
import com.evdelia.clientportal.databinding.ActivitySplashBinding
import com.evdelia.clientportal.ui.login.LoginActivity
import com.evdelia.clientportal.ui.web.WebPortalActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Animate logo
        val popIn = AnimationUtils.loadAnimation(this, R.anim.pop_in)
        binding.logoImage.startAnimation(popIn)

        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.subtitleText.startAnimation(fadeIn)

        lifecycleScope.launch {
            // Gives the logo and subtitle animations time to play before any network work starts.
            // Because this runs in lifecycleScope, the coroutine is cancelled if the activity is
            // destroyed during the wait.
            delay(1200)
            val tokenManager = TokenManager(this@SplashActivity)
            val api = RetrofitClient.getService(tokenManager)

            // Register device
            registerDevice(api, tokenManager)

            // Check for updates
            val updateManager = AppUpdateManager(this@SplashActivity) { request ->
                api.checkUpdate(request)
            }
            // The app is entered only when the update manager calls this callback. proceedToApp is
            // a suspend function, so the callback launches it in a new coroutine.
            updateManager.checkForUpdate {
                // Continue into the app once the update check lets it
                lifecycleScope.launch {
                    proceedToApp(tokenManager)
                }
            }
        }
    }

    /**
     * Calling finish() right after startActivity takes the splash off the back stack, and
     * overridePendingTransition then applies a fade to the switch.
     */
    private suspend fun proceedToApp(tokenManager: TokenManager) {
        startActivity(Intent(this, WebPortalActivity::class.java))
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun registerDevice(api: ApiService, tokenManager: TokenManager) {
        lifecycleScope.launch {
            try {
                // If the system returns no ANDROID_ID, registration is skipped silently.
                val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: return@launch
                // Takes only the first value the flow emits, which is the stored name. It is null
                // if the flow completes empty, and a null email is sent as is.
                val email = tokenManager.userName.firstOrNull()
                api.registerDevice(
                    RegisterDeviceRequest(
                        deviceId,
                        BuildConfig.APPLICATION_ID,
                        BuildConfig.VERSION_CODE,
                        BuildConfig.VERSION_NAME,
                        Build.MODEL,
                        Build.BRAND,
                        "Android ${Build.VERSION.RELEASE}",
                        email,
                        "client",
                        null
                    )
                )
            } catch (e: Exception) {
                // The exception is not rethrown, so a failed registration never blocks the app.
                Log.w("SplashActivity", "Device registration failed: ${e.message}")
            }
        }
    }

    /**
     * Opens the login screen and closes the splash with the same fade as proceedToApp.
     */
    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
