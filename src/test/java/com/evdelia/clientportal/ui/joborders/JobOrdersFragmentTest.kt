/*
 * Covers the job orders tab: reaching it from the dashboard card, list rows with their badges, the
 * new-request form and leaving during a request. mainAs signs in and builds a fresh MainActivity,
 * so one test can open two accounts against the single server that start creates. row reads a
 * TextView from a RecyclerView child, and newer orders sit at index 0, as the form test shows with
 * JO-2026-0003.
 */
package com.evdelia.clientportal.ui.joborders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.evdelia.clientportal.R
import com.evdelia.clientportal.crashesDuring
import com.evdelia.clientportal.databinding.FragmentJobOrdersBinding
import com.evdelia.clientportal.openTab
import com.evdelia.clientportal.pullToRefresh
import com.evdelia.clientportal.shownFragment
import com.evdelia.clientportal.signIn
import com.evdelia.clientportal.startServer
import com.evdelia.clientportal.stubs.StubServer
import com.evdelia.clientportal.ui.common.MainActivity
import com.evdelia.clientportal.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JobOrdersFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun start() { server = startServer() }

    @After
    fun stop() = server.stop()

    /**
     * signIn must run before the activity is built so that it starts with that account.
     */
    private fun mainAs(username: String, password: String): MainActivity {
        signIn(username, password)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Reads only children that are laid out; i counts from the top of the visible list.
     */
    private fun row(b: FragmentJobOrdersBinding, i: Int, id: Int) =
        b.recyclerOrders.getChildAt(i).findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardCardAndBottomBarOpenTheListOrItsEmptyMessage() {
        val juan = mainAs("juan", "secret1")
        waitUntil { juan.findViewById<TextView>(R.id.userName).text == "Juan Dela Cruz" }
        juan.findViewById<View>(R.id.cardJobOrders).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dashboard card must also move the bottom bar's selection to the job orders item.
        assertEquals(R.id.jobOrdersFragment, juan.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        val b = FragmentJobOrdersBinding.bind(shownFragment(juan).requireView())
        waitUntil { b.recyclerOrders.childCount == 2 }
        assertEquals("JO-2026-0001", row(b, 1, R.id.referenceNo))
        assertEquals("Slow Connection", row(b, 1, R.id.serviceType))
        assertEquals("Speed drops every evening.", row(b, 1, R.id.description))
        assertEquals("2026-03-02", row(b, 1, R.id.date))
        assertEquals("In Progress", row(b, 1, R.id.statusBadge))
        assertEquals("High", row(b, 1, R.id.priorityBadge))
        // each row keeps its own badge colour: completed green, in progress blue
        fun badge(i: Int) = (b.recyclerOrders.getChildAt(i).findViewById<TextView>(R.id.statusBadge).background as GradientDrawable).color!!.defaultColor
        assertEquals(listOf(0xFFD1FAE5.toInt(), 0xFFDBEAFE.toInt()), listOf(badge(0), badge(1)))
        assertEquals(View.GONE, b.emptyMessage.visibility)

        // pedro has no job orders, so the empty message shows.
        val empty = FragmentJobOrdersBinding.bind(openTab(mainAs("pedro", "secret3"), R.id.jobOrdersFragment).requireView())
        waitUntil { empty.emptyMessage.visibility == View.VISIBLE }
    }

    @Test
    fun formChecksTheDescriptionAndSubmitsTheChosenKeys() {
        val b = FragmentJobOrdersBinding.bind(openTab(mainAs("juan", "secret1"), R.id.jobOrdersFragment).requireView())
        waitUntil { b.recyclerOrders.childCount == 2 }
        b.btnToggleForm.performClick()
        assertEquals(View.VISIBLE, b.formCard.visibility)

        // A whitespace-only description sets an error on the field and sends no POST.
        b.etDescription.setText("   ")
        b.btnSubmitOrder.performClick()
        assertEquals("Please describe the issue", b.etDescription.error)
        assertTrue(server.requests.none { it.startsWith("POST client/job-orders") })

        // Spinner positions 0 and 3 are expected to send the keys no_internet and urgent; the list
        // then shows the label "No Internet" rather than the key.
        b.spinnerServiceType.setSelection(0)
        b.spinnerPriority.setSelection(3)
        b.etDescription.setText("No signal since the storm.")
        b.btnSubmitOrder.performClick()
        waitUntil { b.recyclerOrders.childCount == 3 }
        assertEquals("Request JO-2026-0003 submitted.", ShadowToast.getTextOfLatestToast())
        // A successful submit hides the form and adds the new order at the top of the list.
        assertEquals(View.GONE, b.formCard.visibility)
        val order = server.seed.jobOrders.last()
        assertEquals(listOf("no_internet", "urgent", "No signal since the storm."), listOf(order.serviceType, order.priority, order.description))
        assertEquals("JO-2026-0003", row(b, 0, R.id.referenceNo))
        assertEquals("No Internet", row(b, 0, R.id.serviceType))
        assertEquals("Pending", row(b, 0, R.id.statusBadge))
    }

    @Test
    fun leavingTheTabWhileARequestRunsDoesNotCrash() {
        val main = mainAs("juan", "secret1")
        val b = FragmentJobOrdersBinding.bind(openTab(main, R.id.jobOrdersFragment).requireView())
        waitUntil { b.recyclerOrders.childCount == 2 }
        b.etDescription.setText("No signal since the storm.")
        val crashes = crashesDuring {
            synchronized(server) {  // the stand-in server waits, so the submit and the reload stay in flight
                b.btnSubmitOrder.performClick()
                pullToRefresh(b.swipeRefresh)
                openTab(main, R.id.dashboardFragment)
            }
            // Both the stored third order and the loaded dashboard must appear, so the replies to
            // the submit and the reload arrive after the tab is gone.
            waitUntil { server.seed.jobOrders.size == 3 && main.findViewById<TextView>(R.id.userName).text == "Juan Dela Cruz" }
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
