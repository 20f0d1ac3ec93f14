/*
 * Checks juan's dashboard account details, the Pay Now dialog, per-bill payment links and that
 * leaving during a payment does not crash. start signs in before building MainActivity and blocks
 * until the name and five transaction rows are shown, so each test begins on a loaded dashboard.
 * StubServer records the requests and the payment links the assertions read, and openedUrl takes
 * the next started activity and returns its data only for ACTION_VIEW intents.
 */
package com.evdelia.clientportal.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evdelia.clientportal.R
import com.evdelia.clientportal.crashesDuring
import com.evdelia.clientportal.databinding.DialogPaymentOptionsBinding
import com.evdelia.clientportal.databinding.FragmentDashboardBinding
import com.evdelia.clientportal.openTab
import com.evdelia.clientportal.pullToRefresh
import com.evdelia.clientportal.signIn
import com.evdelia.clientportal.startServer
import com.evdelia.clientportal.stubs.StubServer
import com.evdelia.clientportal.ui.common.MainActivity
import com.evdelia.clientportal.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    private lateinit var b: FragmentDashboardBinding

    @Before
    fun start() {
        server = startServer()
        signIn("juan", "secret1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        b = FragmentDashboardBinding.bind(activity.findViewById<View>(R.id.swipeRefresh).parent as View)
        // Waiting on both the name and the five rows makes sure both parts of the dashboard have
        // been drawn before any test asserts.
        waitUntil { b.userName.text == "Juan Dela Cruz" && b.transactionsContainer.childCount == 5 }
    }

    @After
    fun stop() = server.stop()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so calling it again returns
     * the following one; an intent that is not ACTION_VIEW gives null.
     */
    private fun openedUrl(): String? {
        val next: Intent? = shadowOf(activity).nextStartedActivity
        return next?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    @Test
    fun showsTheAccountAndRefreshes() {
        assertEquals("Active", b.userStatus.text)
        assertEquals("P1,499", b.tvMonthlyRate.text)
        assertEquals("Fiber 50 Mbps", b.tvPlanLabel.text)
        assertEquals("March 12, 2026", b.tvNextDue.text)
        // The due date's colour is compared as a raw ARGB int.
        assertEquals(0xFFDC2626.toInt(), b.tvNextDue.currentTextColor)
        assertEquals("March 05, 2026", b.tvLastPaid.text)
        assertEquals("Monthly billing", b.tvBillingCycle.text)
        assertTrue(b.tvBalanceDue.text.endsWith("3,298.00"))
        assertEquals("Unpaid charges", b.tvBalanceDueSub.text)
        assertTrue(b.tvWalletCredit.text.endsWith("120.50"))

        // three open bills first, then the folded PAID header over five hidden rows
        val rows = (0 until b.billsContainer.childCount).map { b.billsContainer.getChildAt(it) }
        assertEquals(listOf("Unpaid", "Unpaid", "Overdue"), rows.take(3).map { text(it, R.id.billStatus) })
        // The second open bill shows its paid-info block, while the first offers View proof in
        // place of a pay button.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.billPaidInfo).visibility)
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.btnViewProof).visibility)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.btnPayCharge).visibility)
        val header = rows[3] as TextView
        // The header carries the paid count; rows from index 4 on stay GONE until it is clicked.
        assertEquals("   PAID (5)", header.text)
        assertTrue(rows.drop(4).all { it.visibility == View.GONE })
        header.performClick()
        assertTrue(rows.drop(4).all { it.visibility == View.VISIBLE })
        // Three open plus five paid gives the eight charges counted here.
        assertEquals("8 charge(s) · 3 unpaid", b.tvBillsCount.text)

        assertEquals("Rico Bautista, Ana Lim", b.tvTechnicians.text)
        assertEquals("09171234567, 09281234567", b.tvAccountContact.text)
        assertEquals("50M\u2193 / 25M\u2191", b.tvAccountSpeed.text)
        assertEquals("Not Set", b.tvGcashStatus.text)
        assertEquals("Payment Overdue", b.dueWarningTitle.text)
        assertEquals("23 day(s) overdue", b.dueWarningSubtitle.text)
        assertEquals("Billing in 3 Day(s)", b.billingWarningTitle.text)
        assertEquals("Pay Now — P1,499", b.tvPayNowLabel.text)
        assertEquals("You have an unpaid bill", b.tvPaymentBannerTitle.text)
        assertEquals("6", b.tvPaymentCount.text)
        assertEquals(5, b.recentPaymentsContainer.childCount)

        // The name is changed on the server only; a second GET of the dashboard after the pull,
        // one more than the initial load, proves the refresh asked again.
        server.client("juan").name = "Juan D. Cruz"
        pullToRefresh(b.swipeRefresh)
        waitUntil { b.userName.text == "Juan D. Cruz" }
        assertEquals(2, server.requests.count { it == "GET client/dashboard" })
    }

    @Test
    fun payNowChecksTheAmountAndOpensTheLink() {
        b.btnPayNow.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The binding root is found by going from btnPayGcash to its root view and taking the
        // parent of tvPayModalAmount.
        val d = DialogPaymentOptionsBinding.bind(dialog.findViewById<View>(R.id.btnPayGcash).rootView.findViewById<View>(R.id.tvPayModalAmount).parent as View)
        assertEquals("₱1,499", d.tvPayModalAmount.text)
        assertEquals("Due March 12, 2026", d.tvPayModalDueDate.text)
        assertEquals("1499", d.etPayAmount.text.toString())
        assertEquals(View.VISIBLE, d.qrPaymentSection.visibility)
        assertEquals("Pay via GCash", d.btnShowQr.text)

        // "0.5" is rejected locally and creates no link; "1,000" is accepted and reaches the
        // server as 1000.0.
        d.etPayAmount.setText("0.5")
        d.btnPayGcash.performClick()
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast())
        assertTrue(server.links.isEmpty())

        d.etPayAmount.setText("1,000")
        d.btnPayGcash.performClick()
        // Waits for both the link on the server and the VIEW intent, since each arrives
        // separately.
        waitUntil { server.links.isNotEmpty() && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1000.0, server.links.single().amount, 0.0)
        assertTrue(openedUrl()!!.endsWith("/pay/PL-1"))
        // Opening the link does not mark it paid.
        assertTrue(!server.links.single().paid)
    }

    @Test
    fun billPayOpensTheLinkAndAFailedAnswerToasts() {
        // Index 2 is the overdue bill, and its link is recorded against charge id 6.
        val overdue = b.billsContainer.getChildAt(2)
        overdue.findViewById<View>(R.id.btnPayCharge).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val url = openedUrl()!!
        assertEquals(6, server.links.single().chargeId)

        // Once the link is marked paid, the same pay button gets a server error, shown as a toast.
        server.markLinkPaid(url)
        overdue.findViewById<View>(R.id.btnPayCharge).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "That charge is already paid or does not exist." }
    }

    @Test
    fun leavingWhileAPaymentRunsDoesNotCrash() {
        b.btnPayNow.performClick()
        val pay = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPayGcash)
        val crashes = crashesDuring {
            synchronized(server) {  // the stand-in server waits, so the payment is in flight as the tab changes
                pay.performClick()
                openTab(activity, R.id.paymentsFragment)
            }
            // A recorded link shows the request was handled; the sleep and idle let its reply
            // reach the main looper after the dashboard has been left.
            waitUntil { server.links.isNotEmpty() }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
