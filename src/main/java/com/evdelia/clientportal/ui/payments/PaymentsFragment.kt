/*
 * Shows a client's transactions, invoices and payments in three lists, fetched through a
 * ClientRepository built when the view is created. loadAll drives each refresh: it requests
 * transaction page 1 and runs the invoice and payment requests side by side, then clears the swipe
 * spinner once both finish. loadTransactions appends each page to a local list, submits a copy to
 * the adapter, and shows a load-more button while the reported current page is below the last
 * page. A loadingTransactions flag lets only one transaction request run at a time. Every callback
 * reads _binding and stops if the view has been destroyed in the meantime.
 */
package com.evdelia.clientportal.ui.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.models.TransactionItem
import com.evdelia.clientportal.data.repository.ClientRepository
import com.evdelia.clientportal.databinding.FragmentPaymentsBinding
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentsFragment : Fragment() {

    private var _binding: FragmentPaymentsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so coroutine callbacks read
     * _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var repo: ClientRepository

    val paymentAdapter    = PaymentAdapter()
    val invoiceAdapter    = InvoiceAdapter()
    private val transactionAdapter = TransactionAdapter()

    /**
     * Holds the rows of every page loaded since the last page-1 load. This list is what new pages
     * are appended to.
     */
    private val transactions = mutableListOf<TransactionItem>()
    /**
     * These are set from the server's meta, falling back to the requested page. Comparing them
     * decides whether load-more is shown.
     */
    private var transactionsPage = 1
    private var transactionsLastPage = 1
    private var loadingTransactions = false

    /**
     * Fixed at two decimals, so 1500 shows as 1,500.00 after the currency symbol.
     */
    private val peso = NumberFormat.getCurrencyInstance(Locale("en", "PH")).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs a context for TokenManager, so it is set here. It must run before loadAll,
        // because repo is lateinit.
        repo = ClientRepository(RetrofitClient.getService(TokenManager(requireContext())))

        binding.recyclerTransactions.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerTransactions.adapter = transactionAdapter
        // Asks for the page after the last reported one. The tap is ignored while another
        // transaction request is pending.
        binding.btnLoadMoreTransactions.setOnClickListener { loadTransactions(transactionsPage + 1) }

        binding.recyclerInvoices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerInvoices.adapter = invoiceAdapter

        binding.recyclerPayments.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerPayments.adapter = paymentAdapter

        binding.swipeRefresh.setOnRefreshListener {
            // A page still in flight drops the refresh's page 1, so its rows stay.
            if (!loadingTransactions) transactions.clear()
            loadAll()
        }

        loadAll()
    }

    private fun loadAll() {
        // The spinner is cleared only after both invoices and payments finish. The transaction
        // request does not affect it.
        binding.swipeRefresh.isRefreshing = true
        loadTransactions(1)

        lifecycleScope.launch {
            // async lets the invoice and payment requests run at the same time within one launch.
            // The awaits below hold the spinner until both end.
            val invoicesJob = async {
                repo.getInvoices().onSuccess { data ->
                    val binding = _binding ?: return@onSuccess
                    invoiceAdapter.submitList(data.invoices ?: emptyList())
                    binding.emptyInvoices.visibility =
                        if (data.invoices.isNullOrEmpty()) View.VISIBLE else View.GONE
                }.onFailure { val binding = _binding ?: return@onFailure; binding.emptyInvoices.visibility = View.VISIBLE; binding.emptyInvoices.text = "Failed to load invoices" }
            }
            val paymentsJob = async {
                repo.getPayments().onSuccess { data ->
                    val binding = _binding ?: return@onSuccess
                    paymentAdapter.submitList(data.payments ?: emptyList())
                    binding.emptyPayments.visibility =
                        if (data.payments.isNullOrEmpty()) View.VISIBLE else View.GONE
                }.onFailure { val binding = _binding ?: return@onFailure; binding.emptyPayments.visibility = View.VISIBLE; binding.emptyPayments.text = "Failed to load payments" }
            }
            invoicesJob.await()
            paymentsJob.await()
            _binding?.swipeRefresh?.isRefreshing = false
        }
    }

    private fun loadTransactions(page: Int) {
        // A call made while a request is pending returns at once. A refresh during a load-more
        // therefore skips page 1.
        if (loadingTransactions) return
        loadingTransactions = true
        // Page 1 replaces the list instead of appending to it.
        if (page == 1) transactions.clear()
        // Hidden while the request runs. It is shown again on success, or after a failed load-more
        // if pages remain.
        binding.btnLoadMoreTransactions.visibility = View.GONE

        lifecycleScope.launch {
            repo.getTransactions(page).onSuccess { data ->
                val binding = _binding ?: return@onSuccess
                val added = data.transactions ?: emptyList()
                transactions.addAll(added)
                // A copy is submitted, so later addAll calls do not change the list the adapter
                // already holds.
                transactionAdapter.submitList(transactions.toList())
                // With currentPage 2 and lastPage 5, the button shows. Without meta, both become
                // page, so the button hides.
                transactionsPage = data.meta?.currentPage ?: page
                transactionsLastPage = data.meta?.lastPage ?: page

                binding.emptyTransactions.visibility =
                    if (transactions.isEmpty()) View.VISIBLE else View.GONE
                binding.btnLoadMoreTransactions.visibility =
                    if (transactionsPage < transactionsLastPage) View.VISIBLE else View.GONE

                val summary = data.summary
                binding.txSummary.visibility = if (summary != null) View.VISIBLE else View.GONE
                if (summary != null) {
                    binding.txTotalCharged.text = peso.format(summary.charged)
                    binding.txTotalPaid.text    = peso.format(summary.paid)
                    binding.txTotalUnpaid.text  = peso.format(summary.unpaid)
                }
            }.onFailure {
                val binding = _binding ?: return@onFailure
                // Only a failure with nothing loaded replaces the list with an error message.
                if (transactions.isEmpty()) {
                    binding.emptyTransactions.visibility = View.VISIBLE
                    binding.emptyTransactions.text = "Could not load your transactions"
                } else {
                    // A failed "load more" — keep what's already on screen and let them retry.
                    binding.btnLoadMoreTransactions.visibility =
                        if (transactionsPage < transactionsLastPage) View.VISIBLE else View.GONE
                    Toast.makeText(requireContext(), "Could not load older transactions", Toast.LENGTH_SHORT).show()
                }
            }
            // Reached after either branch, because return@onSuccess and return@onFailure only
            // leave their lambdas.
            loadingTransactions = false
        }
    }

    /**
     * Pending callbacks then find _binding null and skip their UI updates.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}
