/*
 * Checks the payments tab's three lists, paged transactions, invoices and payments, with their
 * totals, empty and failure texts, Load more and refresh, including Load more overlapping a
 * refresh and leaving during a load. openPayments starts a server, signs in, builds MainActivity
 * and opens the tab; with stopServerFirst it stops the server after the activity exists but before
 * the tab opens, so the tab's loads fail. Counts come from the adapters, while texts reads only
 * laid-out children.
 */
package com.evdelia.clientportal.ui.payments

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clientportal.R
import com.evdelia.clientportal.crashesDuring
import com.evdelia.clientportal.databinding.FragmentPaymentsBinding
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentsFragmentTest {

    private lateinit var server: StubServer

    @After
    fun stop() = server.stop()

    private fun openPayments(username: String, password: String, stopServerFirst: Boolean = false): FragmentPaymentsBinding {
        server = startServer()
        signIn(username, password)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stopping here, after the activity exists, means the tab's own requests find no server.
        if (stopServerFirst) server.stop()
        return FragmentPaymentsBinding.bind(openTab(activity, R.id.paymentsFragment).requireView())
    }

    /**
     * The adapter's item count includes rows that are not laid out, unlike childCount.
     */
    private fun count(r: RecyclerView) = r.adapter!!.itemCount
    private fun texts(r: RecyclerView, id: Int) =
        (0 until r.childCount).map { r.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun showsPagesInvoicesAndPaymentsAndRefreshes() {
        val b = openPayments("juan", "secret1")
        // Page 1 holds 10 transactions, with 8 invoices and 6 payments, and the spinner must be
        // off.
        waitUntil { count(b.recyclerTransactions) == 10 && count(b.recyclerInvoices) == 8 && count(b.recyclerPayments) == 6 && !b.swipeRefresh.isRefreshing }
        // The totals agree: 7,995 paid plus 3,298 unpaid gives 11,293 charged.
        assertTrue(b.txTotalCharged.text.endsWith("11,293.00"))
        assertTrue(b.txTotalPaid.text.endsWith("7,995.00"))
        assertTrue(b.txTotalUnpaid.text.endsWith("3,298.00"))
        assertEquals(View.VISIBLE, b.btnLoadMoreTransactions.visibility)

        val statuses = texts(b.recyclerInvoices, R.id.invoiceStatus)
        assertEquals(listOf("UNPAID", "PARTIAL", "OVERDUE", "PAID"), statuses.take(4))
        val overdue = b.recyclerInvoices.getChildAt(2)
        assertEquals(0xFFDC2626.toInt(), overdue.findViewById<TextView>(R.id.invoiceAmount).currentTextColor)
        assertTrue(texts(b.recyclerInvoices, R.id.invoiceDueDate)[3].startsWith("Paid via GCash on"))

        b.btnLoadMoreTransactions.performClick()
        // Page 2 adds 4 rows for 14, and the button hides because no page follows.
        waitUntil { count(b.recyclerTransactions) == 14 }
        assertEquals(View.GONE, b.btnLoadMoreTransactions.visibility)
        assertTrue(server.requests.contains("GET client/transactions?page=2"))

        // Only requests made after this index are checked, so just those of the refresh count; the
        // refresh goes back to page 1, with 10 rows and the button shown again.
        val before = server.requests.size
        pullToRefresh(b.swipeRefresh)
        waitUntil { count(b.recyclerTransactions) == 10 && !b.swipeRefresh.isRefreshing }
        val again = server.requests.drop(before)
        assertTrue(again.containsAll(listOf("GET client/transactions?page=1", "GET client/invoices?page=1", "GET client/payments?page=1")))
        assertEquals(View.VISIBLE, b.btnLoadMoreTransactions.visibility)
    }

    @Test
    fun emptyAccountShowsTheEmptyTexts() {
        val b = openPayments("pedro", "secret3")
        waitUntil { !b.swipeRefresh.isRefreshing && b.emptyTransactions.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.emptyInvoices.visibility)
        assertEquals("No invoices yet.", b.emptyInvoices.text)
        assertEquals(View.VISIBLE, b.emptyPayments.visibility)
        assertEquals(View.GONE, b.btnLoadMoreTransactions.visibility)
    }

    @Test
    fun failuresShowTheirTextsAndAFailedLoadMoreKeepsTheRows() {
        val failed = openPayments("juan", "secret1", stopServerFirst = true)
        waitUntil { !failed.swipeRefresh.isRefreshing && failed.emptyTransactions.text == "Could not load your transactions" }
        assertEquals("Failed to load invoices", failed.emptyInvoices.text)
        assertEquals("Failed to load payments", failed.emptyPayments.text)

        // This reassigns server, so the @After stop acts on this second server.
        val b = openPayments("juan", "secret1")
        waitUntil { count(b.recyclerTransactions) == 10 }
        server.stop()
        b.btnLoadMoreTransactions.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Could not load older transactions" }
        // A failed Load more toasts but keeps the 10 rows and the button.
        assertEquals(10, count(b.recyclerTransactions))
        assertEquals(View.VISIBLE, b.btnLoadMoreTransactions.visibility)
    }

    @Test
    fun aRefreshDuringLoadMoreKeepsTheRowsAndLeavingMidLoadDoesNotCrash() {
        val b = openPayments("juan", "secret1")
        waitUntil { count(b.recyclerTransactions) == 10 && !b.swipeRefresh.isRefreshing }
        synchronized(server) {  // the stand-in server waits, so Load more is still in flight at the pull
            b.btnLoadMoreTransactions.performClick()
            pullToRefresh(b.swipeRefresh)
        }
        // The result is 14 rows, page 1's ten plus page 2's four, with the spinner off.
        waitUntil { count(b.recyclerTransactions) == 14 && !b.swipeRefresh.isRefreshing }

        // The fragment view's context is used as the hosting activity to switch tabs.
        val main = b.root.context as Activity
        val crashes = crashesDuring {
            synchronized(server) {
                pullToRefresh(b.swipeRefresh)
                openTab(main, R.id.dashboardFragment)
            }
            // The safe call covers the moment when the dashboard's userName view does not exist
            // yet.
            waitUntil { main.findViewById<TextView>(R.id.userName)?.text == "Juan Dela Cruz" }
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
