/*
 * Drives the dashboard's Wi-Fi, GCash, password and location forms under Robolectric against a
 * StubServer, checking toasts, visibility and the requests the server records. Each test calls
 * open first, which starts the server, lets the caller change its data, signs in and only then
 * builds MainActivity, so the first dashboard load already sees those changes. The binding b is
 * taken from the view that holds swipeRefresh. Work posted to the paused main looper is flushed
 * with idle or polled with waitUntil, and stop shuts the server after every test.
 */
package com.evdelia.clientportal.ui.dashboard

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evdelia.clientportal.R
import com.evdelia.clientportal.crashesDuring
import com.evdelia.clientportal.databinding.FragmentDashboardBinding
import com.evdelia.clientportal.openTab
import com.evdelia.clientportal.shownFragment
import com.evdelia.clientportal.signIn
import com.evdelia.clientportal.startServer
import com.evdelia.clientportal.stubs.ShadowLocationServices
import com.evdelia.clientportal.stubs.StubServer
import com.evdelia.clientportal.ui.common.MainActivity
import com.evdelia.clientportal.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class DashboardFormsTest {

    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * Points at the dashboard fragment's current view; the crash test rebinds it after reopening
     * the tab, because the old view is destroyed.
     */
    private lateinit var b: FragmentDashboardBinding

    @After
    fun stop() = server.stop()

    /**
     * The order matters: before runs after the server starts but before signIn and the activity,
     * so changes such as an unreachable router are already in place for the first dashboard
     * request.
     */
    private fun open(username: String, password: String, before: (StubServer) -> Unit = {}) {
        server = startServer()
        before(server)
        signIn(username, password)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The parent of swipeRefresh is used as the root that the generated binding searches for
        // its child ids.
        b = FragmentDashboardBinding.bind(activity.findViewById<View>(R.id.swipeRefresh).parent as View)
    }

    /**
     * Robolectric's main looper stays paused, so posted toasts and view updates appear only once
     * this runs the queued tasks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Resets ShadowToast first so a toast from an earlier step cannot be returned; gives null when
     * the action shows no toast.
     */
    private fun toastAfter(action: () -> Unit): String? {
        ShadowToast.reset()
        action()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Rows sit at even indices with another view between them, so two bands make three children
     * and row 1 is at index 2.
     */
    private fun wifiRow(i: Int) = b.wifiListContainer.getChildAt(i * 2)

    /**
     * Clicks the first row's edit button, fills the first EditText found in the newest AlertDialog
     * and confirms with the positive button.
     */
    private fun renameWifi(name: String) {
        wifiRow(0).findViewById<View>(R.id.btnEditSsid).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Depth-first search: returns v when it is an EditText, otherwise the first match among
        // its children in order, or null if there is none.
        fun find(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun wifiListErrorRetryAndRename() {
        // The router starts unreachable, so the first load shows the Wi-Fi error panel instead of
        // the list.
        open("juan", "secret1") { it.client("juan").wifi.reachable = false }
        waitUntil { b.wifiError.visibility == View.VISIBLE }
        assertEquals("The router is not responding.", b.tvWifiError.text)
        server.client("juan").wifi.reachable = true
        b.btnWifiRetry.performClick()
        waitUntil { b.wifiListContainer.childCount == 3 }
        assertEquals("Online", b.tvWifiStatus.text)
        assertEquals(listOf("2.4 GHz", "5 GHz"), listOf(0, 1).map { wifiRow(it).findViewById<TextView>(R.id.tvWifiBand).text })
        assertEquals("Juan_Home", wifiRow(0).findViewById<TextView>(R.id.tvWifiSsid).text)

        // Three inputs fail locally: whitespace only, 33 characters against a limit of 32, and an
        // apostrophe, which is outside the allowed set.
        assertEquals("WiFi name cannot be empty", toastAfter { renameWifi("  ") })
        assertEquals("WiFi name must be 32 characters or less", toastAfter { renameWifi("x".repeat(33)) })
        assertEquals("Only letters, numbers, spaces, and _-.@# allowed", toastAfter { renameWifi("Juan's") })
        // Renaming to the name already shown must send no POST; idle lets any posted work run
        // before the request log is checked.
        renameWifi("Juan_Home")
        idle()
        assertTrue(server.requests.none { it == "POST client/wifi-ssid" })

        renameWifi("Juan Home 2")
        // getChildAt returns null while the container is empty, so the safe calls keep the poll
        // from throwing while the list is rebuilt.
        waitUntil { wifiRow(0)?.findViewById<TextView>(R.id.tvWifiSsid)?.text == "Juan Home 2" }
        assertEquals("Wi-Fi name changed to Juan Home 2.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gcashFormFoldsChecksAndLinks() {
        open("juan", "secret1")
        // A "Not Set" status is expected to leave the form open; the header then folds it and
        // opens it again.
        waitUntil { b.tvGcashStatus.text == "Not Set" }
        assertEquals(View.VISIBLE, b.gcashForm.visibility)
        b.gcashHeader.performClick()
        assertEquals(View.GONE, b.gcashForm.visibility)
        b.gcashHeader.performClick()

        // "0917123" has seven digits, too short for the eleven-digit 09XXXXXXXXX form, so only the
        // number error toasts.
        b.etGcashNumber.setText("0917123")
        b.etGcashName.setText("Juan Dela Cruz")
        assertEquals("Enter valid GCash number (09XXXXXXXXX)", toastAfter { b.btnSaveGcash.performClick() })
        b.etGcashNumber.setText("09171234567")
        b.etGcashName.setText(" ")
        assertEquals("Enter account name", toastAfter { b.btnSaveGcash.performClick() })
        // Neither local failure reaches the server.
        assertTrue(server.requests.none { it == "POST client/gcash" })

        b.etGcashName.setText("Juan Dela Cruz")
        b.btnSaveGcash.performClick()
        waitUntil { b.tvGcashStatus.text == "Linked" }
        assertEquals("GCash details saved.", ShadowToast.getTextOfLatestToast())
        assertEquals("09171234567", server.client("juan").gcashNumber)
    }

    @Test
    fun passwordFormFoldsChecksAndChanges() {
        open("juan", "secret1")
        waitUntil { b.userName.text == "Juan Dela Cruz" }
        b.passwordHeader.performClick()
        assertEquals(View.VISIBLE, b.passwordForm.visibility)

        // Sets all three fields on every call so values from an earlier attempt cannot carry over,
        // and returns the resulting toast.
        fun submit(current: String, new: String, confirm: String) = toastAfter {
            b.etCurrentPassword.setText(current)
            b.etNewPassword.setText(new)
            b.etConfirmPassword.setText(confirm)
            b.btnChangePassword.performClick()
        }
        assertEquals("Enter current password", submit("", "newpass", "newpass"))
        // "abc" is three characters, one short of the minimum of four.
        assertEquals("New password must be at least 4 characters", submit("secret1", "abc", "abc"))
        assertEquals("Passwords do not match", submit("secret1", "newpass", "newpasz"))
        assertTrue(server.requests.none { it == "POST client/change-password" })

        // A wrong current password is rejected by the server, and that answer arrives later, so
        // the toast is polled instead of read through toastAfter.
        submit("wrong", "newpass", "newpass")
        waitUntil { ShadowToast.getTextOfLatestToast() == "The current password is not right." }
        submit("secret1", "newpass", "newpass")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Password changed." }
        assertEquals("newpass", server.client("juan").password)
        b.passwordHeader.performClick()
        assertEquals(View.GONE, b.passwordForm.visibility)
    }

    @Test
    fun locationIsAskedForThenSaved() {
        open("pedro", "secret3")
        // pedro's account makes the location overlay replace the swipeRefresh content until a
        // location is saved.
        waitUntil { b.locationOverlay.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.swipeRefresh.visibility)

        // no permission yet: the system asks, and a refusal toasts
        b.btnShareLocation.performClick()
        // The shadow records the permission request; the result is then delivered by hand with
        // every permission denied.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals("Location permission is required to continue", ShadowToast.getTextOfLatestToast())

        // granted, but the device has no fix yet
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        b.btnShareLocation.performClick()
        // The button turning enabled again marks the end of the failed attempt, after which the
        // status text is checked.
        waitUntil { b.btnShareLocation.isEnabled }
        assertEquals("Could not get location. Please try again.", b.tvLocationStatus.text)

        val locations = activity.getSystemService(LocationManager::class.java)
        // Gives the shadow LocationManager a GPS fix so the next attempt has a location to send.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 14.61; longitude = 121.02 })
        b.btnShareLocation.performClick()
        waitUntil { b.swipeRefresh.visibility == View.VISIBLE && b.userName.text == "Pedro Reyes" }
        assertEquals(View.GONE, b.locationOverlay.visibility)
        assertEquals("Location saved!", ShadowToast.getTextOfLatestToast())
        // Compared with a tolerance of 1e-9 because the latitude is a Double.
        assertEquals(14.61, server.client("pedro").latitude!!, 1e-9)
    }

    @Test
    fun leavingWhileTheLocationIsTakenOrSavedDoesNotCrash() {
        // Permission and fix are set up front so both the location step and the save can run;
        // crashesDuring gathers any throwables, and the list must stay empty.
        open("pedro", "secret3")
        waitUntil { b.locationOverlay.visibility == View.VISIBLE }
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 14.61; longitude = 121.02 })
        val crashes = crashesDuring {
            // the fix arrives once the view is gone
            val dashboard = shownFragment(activity)
            b.btnShareLocation.performClick()
            // Switching to the job orders tab and running the pending transactions removes the
            // dashboard view before idle delivers the fix.
            activity.findViewById<View>(R.id.jobOrdersFragment).performClick()
            dashboard.parentFragmentManager.executePendingTransactions()
            idle()
            // the save's answer arrives once the view is gone
            b = FragmentDashboardBinding.bind(openTab(activity, R.id.dashboardFragment).requireView())
            waitUntil { b.locationOverlay.visibility == View.VISIBLE }
            synchronized(server) {  // the stand-in server waits, so the save is in flight as the tab changes
                b.btnShareLocation.performClick()
                openTab(activity, R.id.jobOrdersFragment)
            }
            // A stored latitude shows the save reached the server; the sleep gives the reply time
            // to be posted, and idle then delivers it to the view that has gone.
            waitUntil { server.client("pedro").latitude != null }
            Thread.sleep(300)
            idle()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
