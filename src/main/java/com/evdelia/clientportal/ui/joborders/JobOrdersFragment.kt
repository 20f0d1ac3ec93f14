/*
 * Lists the client's job orders and lets them file a new one. onViewCreated builds the repository,
 * wires the list, pull-to-refresh, spinners and buttons, then loads the orders. loadOrders and
 * submitOrder each run their repository call in lifecycleScope, and they touch views only if
 * _binding is still set when the result returns. The two maps drive the spinners: their values are
 * shown, and their keys are sent with a new order, matched by position. A successful submit clears
 * and hides the form, then reloads the list.
 */
package com.evdelia.clientportal.ui.joborders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.repository.ClientRepository
import com.evdelia.clientportal.databinding.FragmentJobOrdersBinding
import kotlinx.coroutines.launch

class JobOrdersFragment : Fragment() {

    private var _binding: FragmentJobOrdersBinding? = null
    /**
     * This throws outside the span from onCreateView to onDestroyView. For that reason the
     * coroutines read _binding instead.
     */
    private val binding get() = _binding!!
    private lateinit var repo: ClientRepository
    /**
     * The adapter belongs to the fragment rather than the view, so it is attached again to each
     * new RecyclerView in onViewCreated.
     */
    private val adapter = JobOrderAdapter()

    /**
     * mapOf keeps insertion order, so the spinner labels come out in the same order as
     * keys.toList(). submitOrder relies on this to map a spinner position back to its key.
     */
    private val serviceTypes = mapOf(
        "no_internet"      to "No Internet",
        "slow_connection"  to "Slow Connection",
        "intermittent"     to "Intermittent",
        "relocation"       to "Relocation",
        "upgrade"          to "Plan Upgrade",
        "new_installation" to "New Installation",
        "other"            to "Other"
    )
    private val priorities = mapOf(
        "low"    to "Low",
        "normal" to "Normal",
        "high"   to "High",
        "urgent" to "Urgent"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentJobOrdersBinding.inflate(inflater, container, false); return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repo = ClientRepository(RetrofitClient.getService(TokenManager(requireContext())))

        binding.recyclerOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerOrders.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { loadOrders() }

        // Setup spinners
        binding.spinnerServiceType.adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_dropdown_item, serviceTypes.values.toList())
        binding.spinnerPriority.adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_dropdown_item, priorities.values.toList())

        // Toggle form
        binding.btnToggleForm.setOnClickListener {
            binding.formCard.visibility =
                if (binding.formCard.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.btnSubmitOrder.setOnClickListener { submitOrder() }
        loadOrders()
    }

    private fun loadOrders() {
        // The refresh indicator stays on until the result is handled, and it is cleared on both
        // success and failure.
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            val result = repo.getJobOrders()
            // The view may be gone by the time the answer arrives; then there is nothing to show.
            val binding = _binding ?: return@launch
            result.fold(
                onSuccess = { data ->
                    adapter.submitList(data.orders ?: emptyList())
                    binding.emptyMessage.visibility =
                        if (data.orders.isNullOrEmpty()) View.VISIBLE else View.GONE
                },
                onFailure = { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }
            )
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun submitOrder() {
        val desc = binding.etDescription.text.toString().trim()
        if (desc.isBlank()) { binding.etDescription.error = "Please describe the issue"; return }

        val serviceKeys = serviceTypes.keys.toList()
        val prioKeys    = priorities.keys.toList()
        // Positions index the key list directly. For example, selecting "Plan Upgrade" at position
        // 4 sends "upgrade".
        val serviceType = serviceKeys[binding.spinnerServiceType.selectedItemPosition]
        val priority    = prioKeys[binding.spinnerPriority.selectedItemPosition]

        // The button stays disabled while the request runs, which blocks duplicate submissions. It
        // is re-enabled only if the view still exists when the answer arrives.
        binding.btnSubmitOrder.isEnabled = false
        lifecycleScope.launch {
            val result = repo.createJobOrder(serviceType, desc, priority)
            val binding = _binding ?: return@launch
            result.fold(
                onSuccess = {
                    Toast.makeText(requireContext(), it.message ?: "Submitted!", Toast.LENGTH_SHORT).show()
                    binding.etDescription.text.clear()
                    binding.formCard.visibility = View.GONE
                    loadOrders()
                },
                onFailure = { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }
            )
            binding.btnSubmitOrder.isEnabled = true
        }
    }

    /**
     * Clearing the binding keeps the fragment from holding a destroyed view hierarchy while it
     * sits on the back stack.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}
