/*
 * Hosts the signed-in screens behind a bottom navigation bar and handles logout and periodic
 * update checks. onCreate links the bar to the NavHostFragment's controller and adds a logout item
 * that opens a confirm dialog instead of navigating. onResume checks for an app update only when
 * the recheck window has passed, using a timestamp in the companion that is shared by every
 * instance in the process. Logout runs from the dialog, to the repository, to a fresh
 * LoginActivity task.
 */
package com.evdelia.clientportal.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.repository.AuthRepository
import com.evdelia.clientportal.data.update.AppUpdateManager
import com.evdelia.clientportal.databinding.ActivityMainBinding
import com.evdelia.clientportal.ui.login.LoginActivity
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    companion object {
        private const val UPDATE_RECHECK_MS = 21_600_000L
        /**
         * This starts at class-load time, so the first onResume in a process finds a gap near zero
         * and skips the check. The first update check comes only after six hours.
         */
        private var lastUpdateCheck = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // With the last check at t, a resume at t+5h gives 18,000,000 < 21,600,000 and returns. A
        // resume at t+7h runs the check.
        if (now - lastUpdateCheck < UPDATE_RECHECK_MS) return
        // The stamp is set before launching, so a quick second resume does not start another
        // check, even if this one fails.
        lastUpdateCheck = now
        lifecycleScope.launch {
            val tokenManager = TokenManager(this@MainActivity)
            val service = RetrofitClient.getService(tokenManager)
            val updateManager = AppUpdateManager(this@MainActivity) { service.checkUpdate(it) }
            updateManager.checkForUpdate { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNav.setupWithNavController(navController)

        // Order 99 sorts this item after any items with a lower order value.
        binding.bottomNav.menu.add(Menu.NONE, R.id.action_logout, 99, "Logout")
            .setIcon(R.drawable.ic_logout)

        // This replaces the listener that setupWithNavController installed. Other items navigate
        // straight to the destination whose id matches the menu item id, and returning false keeps
        // logout from showing as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_logout -> { showLogoutDialog(); false }
                else -> { navController.navigate(item.itemId); true }
            }
        }
    }

    private fun showLogoutDialog() {
        val dialog = android.app.Dialog(this)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        // The transparent background with no title lets the layout's card draw its own shape.
        dialog.window?.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_logout_confirm)
        dialog.findViewById<View>(R.id.btnLogoutConfirm)?.setOnClickListener {
            closeThen(dialog) { performLogout() }
        }
        dialog.findViewById<View>(R.id.btnLogoutCancel)?.setOnClickListener {
            closeThen(dialog)
        }
        dialog.setOnShowListener {
            dialog.findViewById<View>(R.id.logoutCard)?.startAnimation(
                android.view.animation.AnimationUtils.loadAnimation(this, R.anim.pop_in))
        }
        dialog.show()
    }

    private fun closeThen(dialog: android.app.Dialog, then: (() -> Unit)? = null) {
        dialog.findViewById<View>(R.id.logoutCard)?.startAnimation(
            android.view.animation.AnimationUtils.loadAnimation(this, R.anim.pop_out))
        // The 200 ms wait lets pop_out play before the dismiss, and the isShowing check stops a
        // second tap from dismissing or acting twice.
        dialog.findViewById<View>(R.id.logoutCard)?.postDelayed({
            if (dialog.isShowing) { dialog.dismiss(); then?.invoke() }
        }, 200)
    }

    private fun performLogout() {
        val tokenManager = TokenManager(this)
        val api = RetrofitClient.getService(tokenManager)
        val authRepository = AuthRepository(api, tokenManager)
        lifecycleScope.launch {
            authRepository.logout()
            // The logout call finishes before the login screen starts. The two flags clear the
            // task, so Back cannot return to the signed-in screens.
            startActivity(Intent(this@MainActivity, LoginActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        }
    }

}
