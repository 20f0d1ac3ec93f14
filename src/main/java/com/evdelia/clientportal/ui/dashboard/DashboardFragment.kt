/*
 * Shows a client's account dashboard and lets them act on it: billing, charges, payments,
 * transactions, WiFi names, GCash details, password and location. onViewCreated builds the
 * repository and DashboardViewModel, connects each LiveData observer to a populate method and each
 * button to a ViewModel call or dialog, then triggers the first dashboard and WiFi loads.
 * populateDashboard fills the view from each DashboardResponse and hands parts to populateBills,
 * populateTechnicians and loadRecentTransactions. It also stores the billing amount, due date and
 * payment QR that the Pay Now dialog later reads. Work that finishes later (location fixes,
 * payment requests, transaction loads) re-checks _binding, which onDestroyView sets to null,
 * before touching views.
 */
package com.evdelia.clientportal.ui.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.models.ChargeItem
import com.evdelia.clientportal.data.models.DashboardResponse
import com.evdelia.clientportal.data.models.PaymentQrInfo
import com.evdelia.clientportal.data.models.TransactionItem
import com.evdelia.clientportal.data.models.WifiSettingsResponse
import com.evdelia.clientportal.data.models.WifiSsidItem
import com.evdelia.clientportal.data.repository.ClientRepository
import com.evdelia.clientportal.databinding.FragmentDashboardBinding
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class DashboardFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; outside that window it
     * is null, so asynchronous callbacks test this field instead of using binding.
     */
    internal var _binding: FragmentDashboardBinding? = null
    /**
     * Non-null shortcut for use while the view exists; reading it after onDestroyView throws
     * NullPointerException from the !! operator.
     */
    internal val binding get() = _binding!!

    /**
     * Both are set in onViewCreated; internal visibility lets other code in the same module reach
     * them, and reading either before onViewCreated throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: DashboardViewModel
    internal lateinit var clientRepo: ClientRepository

    /**
     * Currency formatter with no decimals, used only for the recent-payment rows; for example
     * 1234.56 shows as 1,235 after the currency symbol.
     */
    private val phFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "PH")).apply {
        minimumFractionDigits = 0; maximumFractionDigits = 0
    }
    /**
     * Two-decimal currency formatter for balances, wallet credit, charges and transactions; 1234.5
     * shows as 1,234.50 after the currency symbol.
     */
    private val phFormat2: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "PH")).apply {
        minimumFractionDigits = 2; maximumFractionDigits = 2
    }

    /**
     * Snapshot written by populateDashboard and read by showPaymentOptionsDialog, so the dialog
     * uses the figures from the latest dashboard that passed the location check; it stays 0.0
     * until then, which makes the dialog refuse to open.
     */
    private var currentBillingAmount: Double = 0.0
    private var currentDueDate: String? = null
    private var currentPaymentQr: PaymentQrInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new TokenManager, service and repository are built on every view creation; the
        // repository goes to the ViewModel factory and is also kept in clientRepo for the direct
        // transaction and payment calls further down.
        val ctx = requireContext()
        val tokenMgr = TokenManager(ctx)
        val api = RetrofitClient.getService(tokenMgr)
        clientRepo = ClientRepository(api)
        // Scoped to the fragment rather than its view, so the same ViewModel survives view
        // recreation; the factory is only used when none exists yet, so after recreation the
        // ViewModel keeps its first repository while clientRepo holds the new one.
        viewModel = ViewModelProvider(this, DashboardViewModel.Factory(clientRepo)).get(DashboardViewModel::class.java)

        // Swipe refresh
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadData(); viewModel.loadWifiSettings() }
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // attached again with the next view instead of writing into an old binding.
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        // Any non-null error becomes a short toast; a null value shows nothing.
        viewModel.error.observe(viewLifecycleOwner) { err ->
            if (err != null) Toast.makeText(requireContext(), err, Toast.LENGTH_SHORT).show()
        }

        // Dashboard data
        viewModel.dashboard.observe(viewLifecycleOwner) { populateDashboard(it!!) }

        // WiFi
        viewModel.wifiLoading.observe(viewLifecycleOwner) { loading ->
            binding.wifiLoading.visibility = if (loading) View.VISIBLE else View.GONE
            // While WiFi reloads, both the error panel and the list are hidden so only the spinner
            // shows; populateWifi decides which of the two comes back.
            if (loading) { binding.wifiError.visibility = View.GONE; binding.wifiListContainer.visibility = View.GONE }
        }
        viewModel.wifi.observe(viewLifecycleOwner) { populateWifi(it!!) }
        // Each result is handled once: success toasts the server message or a default and reloads
        // WiFi so the new name appears, failure toasts the error, and both end by clearing the
        // result; null means nothing is pending.
        viewModel.wifiChangeResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            if (result.ok) {
                Toast.makeText(requireContext(), result.message ?: "WiFi name updated!", Toast.LENGTH_SHORT).show()
                viewModel.loadWifiSettings()
            } else {
                Toast.makeText(requireContext(), result.error ?: "Failed to update WiFi name", Toast.LENGTH_SHORT).show()
            }
            viewModel.clearWifiChangeResult()
        }

        // Actions
        viewModel.actionResult.observe(viewLifecycleOwner) { url ->
            if (url == null) return@observe
            // The value carries either a top-up address prefixed with TOPUP_URL: or a plain
            // message; with the prefix, only the part after it is opened with ACTION_VIEW, and any
            // other text is toasted as is.
            if (url.startsWith("TOPUP_URL:")) {
                val realUrl = url.removePrefix("TOPUP_URL:")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(realUrl)))
            } else {
                Toast.makeText(requireContext(), url, Toast.LENGTH_SHORT).show()
            }
            // Cleared after handling so the same value is not acted on again.
            viewModel.clearAction()
        }
        // Same show-then-clear handling as the other one-shot results.
        viewModel.successMessage.observe(viewLifecycleOwner) { msg ->
            if (msg == null) return@observe
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            viewModel.clearSuccess()
        }

        // Clicks
        binding.btnWifiRetry.setOnClickListener { viewModel.loadWifiSettings() }
        // The dialog reads the amount, due date and QR stored by the last populateDashboard, not
        // fresh data.
        binding.btnPayNow.setOnClickListener { showPaymentOptionsDialog() }
        binding.cardJobOrders.setOnClickListener {
            // navigate throws when the destination cannot be reached from the current one, as on a
            // quick double tap after leaving; the exception is swallowed, so the tap simply does
            // nothing.
            try { findNavController().navigate(R.id.jobOrdersFragment) } catch (_: Exception) {}
        }

        // GCash section toggle
        binding.gcashHeader.setOnClickListener {
            // Toggles the form between shown and gone; populateDashboard may also force it open
            // when no GCash number is linked.
            binding.gcashForm.visibility =
                if (binding.gcashForm.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Save GCash
        binding.btnSaveGcash.setOnClickListener {
            val num = binding.etGcashNumber.text.toString().trim()
            val name = binding.etGcashName.text.toString().trim()

            // Requires exactly 11 digits starting with 09, that is 09 plus nine more digits; a
            // 10-digit number, one with spaces, or one written with a country prefix fails.
            if (num.isEmpty() || !num.matches(Regex("^09\\d{9}$"))) {
                Toast.makeText(requireContext(), "Enter valid GCash number (09XXXXXXXXX)", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The name only has to be non-blank after trimming.
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Enter account name", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            viewModel.updateGcash(num, name)
        }

        // Password section toggle
        binding.passwordHeader.setOnClickListener {
            binding.passwordForm.visibility =
                if (binding.passwordForm.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Change password
        binding.btnChangePassword.setOnClickListener {
            // Passwords are read untrimmed, so leading or trailing spaces count as characters.
            val current = binding.etCurrentPassword.text.toString()
            val newPass = binding.etNewPassword.text.toString()
            val confirm = binding.etConfirmPassword.text.toString()

            if (current.isEmpty()) {
                Toast.makeText(requireContext(), "Enter current password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only a minimum length is checked here: three characters are rejected, four pass.
            if (newPass.length < 4) {
                Toast.makeText(requireContext(), "New password must be at least 4 characters", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The confirmation must match exactly before anything is sent.
            if (newPass != confirm) {
                Toast.makeText(requireContext(), "Passwords do not match", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The fields are cleared right after the request is handed off, whatever its outcome,
            // so a failed change must be typed again.
            viewModel.changePassword(current, newPass, confirm)
            binding.etCurrentPassword.text?.clear()
            binding.etNewPassword.text?.clear()
            binding.etConfirmPassword.text?.clear()
        }

        // Location sharing
        binding.btnShareLocation.setOnClickListener {
            requestLocationAndCapture()
        }

        // First load of both the dashboard and WiFi settings; swipe-to-refresh repeats the same
        // pair.
        viewModel.loadData()
        viewModel.loadWifiSettings()
    }

    // ── Location ─────────────────────────────────────────────────────

    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // Either fine or coarse access counts as granted, so a user who allows only approximate
        // location still gets a capture. The launcher is a property so it is registered while the
        // fragment is being created, which registerForActivityResult requires.
        if (granted) {
            captureLocation()
        } else {
            Toast.makeText(requireContext(), "Location permission is required to continue", Toast.LENGTH_LONG).show()
        }
    }

    private fun requestLocationAndCapture() {
        // Only fine access is checked; a user holding just coarse access goes through the launcher
        // again, whose callback then accepts the coarse grant.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            captureLocation()
        } else {
            locationPermissionLauncher.launch(arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        }
    }

    private fun captureLocation() {
        binding.btnShareLocation.isEnabled = false
        binding.locationProgress.visibility = View.VISIBLE
        binding.tvLocationStatus.visibility = View.VISIBLE
        binding.tvLocationStatus.text = "Getting your location..."

        // A fresh client and token source are made per capture; the token is never cancelled here,
        // so the request runs until the provider answers.
        val fusedClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val cancellationTokenSource = CancellationTokenSource()

        // Asks for one current fix at high accuracy; the button stays disabled and the spinner
        // visible until one of the listeners below changes them.
        fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener { location ->
                // The fix may come after the view is gone; then there is nothing to update.
                val binding = _binding ?: return@addOnSuccessListener
                // A null location means no fix was available, so the button and spinner are reset
                // for a retry; a real fix leaves them as they are while saveLocation runs.
                if (location != null) {
                    binding.tvLocationStatus.text = "Saving location..."
                    // Launched on the fragment's lifecycleScope, not the view's, so this coroutine
                    // can outlive the view; saveLocation reads _binding again after the suspend
                    // call.
                    lifecycleScope.launch { saveLocation(location) }
                } else {
                    binding.tvLocationStatus.text = "Could not get location. Please try again."
                    binding.btnShareLocation.isEnabled = true
                    binding.locationProgress.visibility = View.GONE
                }
            }
            .addOnFailureListener { e ->
                val binding = _binding ?: return@addOnFailureListener
                // A failure shows the exception message and re-enables sharing.
                binding.tvLocationStatus.text = "Location error: ${e.message}"
                binding.btnShareLocation.isEnabled = true
                binding.locationProgress.visibility = View.GONE
            }
    }

    // ── WiFi ─────────────────────────────────────────────────────────

    @SuppressLint("SetTextI18n")
    private fun populateWifi(data: WifiSettingsResponse) {
        // The card becomes visible on the first result, whether it succeeded or not.
        binding.cardWifi.visibility = View.VISIBLE

        // A failed response shows the error panel with the server error or a default, marks the
        // chip Unavailable in red, and returns before the list is touched.
        if (!data.ok) {
            binding.wifiError.visibility = View.VISIBLE
            binding.wifiListContainer.visibility = View.GONE
            binding.tvWifiError.text = data.error ?: "Failed to load"
            binding.tvWifiStatus.text = "Unavailable"
            binding.tvWifiStatus.setTextColor(0xFFDC2626.toInt())
            binding.tvWifiStatus.backgroundTintList = ColorStateList.valueOf(0xFFFEF2F2.toInt())
            return
        }

        // A missing list is treated as empty and ends in the placeholder message below.
        val ssids = data.ssids ?: emptyList()

        // Status chip
        binding.tvWifiStatus.text = if (data.online) "Online" else "Offline"
        // Chip text and colours follow the online flag: green when online, amber when offline.
        binding.tvWifiStatus.setTextColor(if (data.online) 0xFF166534.toInt() else 0xFF92400E.toInt())
        binding.tvWifiStatus.backgroundTintList = ColorStateList.valueOf(
            if (data.online) 0xFFDCFCE7.toInt() else 0xFFFEF3C7.toInt()
        )

        binding.wifiError.visibility = View.GONE
        binding.wifiListContainer.visibility = View.VISIBLE
        // Cleared first so a reload replaces the rows instead of appending to the old ones.
        binding.wifiListContainer.removeAllViews()

        // Band label mapping (1=2.4 GHz, 5=5 GHz)
        fun bandLabel(index: Int) = when (index) { 1 -> "2.4 GHz"; 5 -> "5 GHz"; else -> "SSID $index" }
        // Band index 1 gets the 2.4 GHz label and 5 gets 5 GHz; any other index falls back to SSID
        // plus the number, so index 3 gives SSID 3. Colours follow the same three cases.
        fun bandColor(index: Int) = when (index) { 1 -> 0xFF3B82F6.toInt(); 5 -> 0xFF8B5CF6.toInt(); else -> 0xFF6B7280.toInt() }

        ssids.forEachIndexed { idx, ssid ->
            val view = layoutInflater.inflate(R.layout.item_wifi_ssid, binding.wifiListContainer, false)
            view.findViewById<TextView>(R.id.tvWifiBand).text = bandLabel(ssid.index)
            view.findViewById<TextView>(R.id.tvWifiSsid).text = ssid.ssid

            val bandIcon = view.findViewById<LinearLayout>(R.id.wifiBandIcon)
            val color = bandColor(ssid.index)
            // Keeps the band colour's RGB and replaces its alpha with 0x14, 20 of 255 or about 8
            // percent, for a faint tint: 0xFF3B82F6 becomes 0x143B82F6.
            bandIcon.backgroundTintList = ColorStateList.valueOf((color and 0x00FFFFFF) or 0x14000000)

            view.findViewById<ImageView>(R.id.btnEditSsid).setOnClickListener {
                // Each row's edit icon opens the rename dialog for that row's own SSID item.
                showEditSsidDialog(ssid)
            }

            // Divider (not on first item)
            if (idx > 0) {
                // A 1 px line with a 56 px start margin goes before every row except the first, so
                // n rows get n - 1 dividers; these sizes are raw pixels, not dp.
                val divider = View(requireContext())
                val divLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                divLayoutParams.marginStart = 56
                divider.layoutParams = divLayoutParams
                divider.setBackgroundColor(0xFFF2F4F8.toInt())
                binding.wifiListContainer.addView(divider)
            }

            binding.wifiListContainer.addView(view)
        }

        // Reached only with an empty list, adding a centred placeholder whose padding is also in
        // pixels.
        if (ssids.isEmpty()) {
            val empty = TextView(requireContext()).apply {
                text = "No WiFi networks found on device."
                setTextColor(0xFF9CA3AF.toInt())
                textSize = 11f
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setPadding(0, 48, 0, 48)
            }
            binding.wifiListContainer.addView(empty)
        }
    }

    // ── Edit SSID Dialog ─────────────────────────────────────────────

    private fun showEditSsidDialog(ssid: WifiSsidItem) {
        // The field starts with the current name and the cursor placed at its end.
        val editText = EditText(requireContext()).apply {
            setText(ssid.ssid)
            setSelection(ssid.ssid.length)
            setPadding(48, 32, 48, 32)
            hint = "Enter new WiFi name"
        }

        AlertDialog.Builder(requireContext())
            .setTitle("Change WiFi Name")
            .setMessage("Enter a new name for your WiFi network. Your devices will need to reconnect.")
            .setView(editText)
            .setPositiveButton("Update") { _, _ ->
                val newSsid = editText.text.toString().trim()
                // Validation runs on tap. AlertDialog buttons close the dialog anyway, so a
                // rejected name shows a toast and the user must reopen the dialog to try again.
                if (newSsid.isEmpty()) {
                    Toast.makeText(requireContext(), "WiFi name cannot be empty", Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // Counts characters of the trimmed name: 33 are rejected. The allowed set below is
                // all ASCII, so 32 characters are also 32 bytes, the usual SSID length limit.
                if (newSsid.length > 32) {
                    Toast.makeText(requireContext(), "WiFi name must be 32 characters or less", Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // Allows ASCII letters, digits, space, underscore, hyphen, dot, @ and #; anything
                // else, including accented letters, is rejected.
                if (!newSsid.matches(Regex("^[a-zA-Z0-9 _\\-.@#]+$"))) {
                    Toast.makeText(requireContext(), "Only letters, numbers, spaces, and _-.@# allowed", Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }
                // An unchanged name is dropped silently, so no request is sent.
                if (newSsid == ssid.ssid) return@setPositiveButton
                // The SSID's own index, not its position in the list, tells the ViewModel which
                // network to rename.
                viewModel.changeWifiSsid(ssid.index, newSsid)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    // ── Populate Dashboard ───────────────────────────────────────────

    private fun populateDashboard(data: DashboardResponse) {
        // Check if location is needed
        val hasLocation = data.hasCoordinates
        // Without saved coordinates the whole dashboard is swapped for the location overlay and
        // nothing else is filled in, so the stored Pay Now figures keep their earlier values.
        if (!hasLocation) {
            binding.locationOverlay.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.GONE
            return
        }
        binding.locationOverlay.visibility = View.GONE
        binding.swipeRefresh.visibility = View.VISIBLE

        // Greeting
        binding.userName.text = data.user?.name ?: "-"
        binding.userUsername.text = data.user?.username ?: "-"
        // Status gets its first letter capitalised, so active becomes Active; the active indicator
        // is used only for that exact lowercase value.
        binding.userStatus.text = data.user?.status?.replaceFirstChar { it.uppercase() } ?: "-"
        val isActive = data.user?.status == "active"
        binding.statusIndicator.setBackgroundResource(
            if (isActive) R.drawable.bg_status_active else R.drawable.bg_status_inactive
        )

        // Plan rate
        val billing = data.billing
        val rate = billing?.amount
        // The rate is truncated to whole units and grouped by the device locale, with a plain P
        // prefix: 1500.75 shows as P1,500. Zero, negative or missing shows a dash.
        binding.tvMonthlyRate.text = if (rate != null && rate > 0) "P${NumberFormat.getNumberInstance().format(rate.toLong())}" else "—"
        if (data.plan != null) {
            binding.tvPlanLabel.text = data.plan.name
            binding.tvPlanLabel.visibility = View.VISIBLE
        } else {
            binding.tvPlanLabel.visibility = View.GONE
        }

        // Dates
        binding.tvNextDue.text = formatDate(billing?.nextDueAt)
        // Next due turns red only when billing says it is overdue; otherwise the dark default is
        // set again, because the same view is reused across refreshes.
        if (billing?.isOverdue == true) {
            binding.tvNextDue.setTextColor(0xFFDC2626.toInt()) // red-600
        } else {
            binding.tvNextDue.setTextColor(0xFF0D2151.toInt())
        }
        binding.tvLastPaid.text = formatDate(billing?.lastPaidAt)

        // Status
        val status = data.user?.status ?: "unknown"
        // A missing status reads Unknown in grey; suspended is red, active is green, and any other
        // value is grey.
        binding.tvStatusValue.text = status.replaceFirstChar { it.uppercase() }
        binding.tvStatusValue.setTextColor(
            when (status) {
                "active" -> 0xFF16A34A.toInt()
                "suspended" -> 0xFFDC2626.toInt()
                else -> 0xFF6B7280.toInt()
            }
        )

        // Billing cycle
        val cycle = billing?.cycle
        if (cycle != null) {
            // Cycle text is capitalised and suffixed, so monthly becomes Monthly billing.
            binding.tvBillingCycle.text = "${cycle.replaceFirstChar { it.uppercase() }} billing"
            binding.tvBillingCycle.visibility = View.VISIBLE
        } else {
            binding.tvBillingCycle.visibility = View.GONE
        }

        // ── Financial cards ──

        // Balance Due
        val bal = data.balanceDue
        // Any positive balance is red with Unpaid charges; zero or less reads All settled in
        // green.
        binding.tvBalanceDue.text = phFormat2.format(bal)
        binding.tvBalanceDue.setTextColor(
            if (bal > 0) 0xFFDC2626.toInt() else 0xFF16A34A.toInt()
        )
        binding.tvBalanceDueSub.text = if (bal > 0) "Unpaid charges" else "All settled"

        // Wallet Credit
        val credit = data.walletCredit
        // Credit is green at zero or above and red only when negative.
        binding.tvWalletCredit.text = phFormat2.format(credit)
        binding.tvWalletCredit.setTextColor(
            if (credit >= 0) 0xFF059669.toInt() else 0xFFDC2626.toInt()
        )

        // ── Billing Section (Charges) ──
        populateBills(data)

        // ── Technicians ──
        populateTechnicians(data)

        // ── Recent Transactions ──
        loadRecentTransactions()

        // ── Account Card ──
        val acct = data.user
        // Each account field falls back to a dash when the user or value is missing.
        binding.tvAccountId.text = acct?.accountId ?: "—"
        binding.tvAccountUsername.text = acct?.username ?: "—"
        binding.tvAccountPlan.text = data.plan?.name ?: "—"
        // Download and upload are shown only when both exist, so 50 and 20 give 50↓ / 20↑;
        // otherwise the profile name is used, and failing that a dash.
        val speedText = if (data.speed?.download != null && data.speed.upload != null)
            "${data.speed.download}\u2193 / ${data.speed.upload}\u2191"
        else data.speed?.profile ?: "—"
        binding.tvAccountSpeed.text = speedText

        // Parse contact (might be JSON array string)
        val contactRaw = acct?.contact
        // Contact may be stored as a JSON array string; parseContact turns it into comma-separated
        // text.
        binding.tvAccountContact.text = parseContact(contactRaw)

        binding.tvAccountArea.text = data.area ?: "—"

        // Address
        val addr = acct?.address
        // The address row is hidden for null, empty or whitespace-only values.
        if (!addr.isNullOrBlank()) {
            binding.addressRow.visibility = View.VISIBLE
            binding.tvAccountAddress.text = addr
        } else {
            binding.addressRow.visibility = View.GONE
        }

        // GCash
        val gcash = data.gcash
        // A linked number fills both form fields and marks the chip Linked; without one the chip
        // reads Not Set and the form is forced open. Being linked does not close a form that is
        // already open.
        if (gcash?.number != null) {
            binding.tvGcashStatus.text = "Linked"
            binding.tvGcashStatus.setTextColor(0xFF166534.toInt())
            binding.tvGcashStatus.backgroundTintList = ColorStateList.valueOf(0xFFDCFCE7.toInt())
            binding.etGcashNumber.setText(gcash.number)
            binding.etGcashName.setText(gcash.name ?: "")
        } else {
            binding.tvGcashStatus.text = "Not Set"
            binding.tvGcashStatus.setTextColor(0xFF92400E.toInt())
            binding.tvGcashStatus.backgroundTintList = ColorStateList.valueOf(0xFFFEF3C7.toInt())
            binding.gcashForm.visibility = View.VISIBLE // auto-open
        }

        // Due warning
        val dueWarning = billing?.dueWarning
        // The warning card appears only when billing supplies a due warning; its level then picks
        // colours and wording.
        binding.dueWarningCard.visibility = if (dueWarning != null) View.VISIBLE else View.GONE
        if (dueWarning != null) {
            when (dueWarning.level) {
                "overdue" -> {
                    binding.dueWarningCard.setCardBackgroundColor(0xFFFEF2F2.toInt())
                    binding.dueWarningIcon.setColorFilter(0xFFDC2626.toInt())
                    binding.dueWarningTitle.text = "Payment Overdue"
                    binding.dueWarningSubtitle.text = "${dueWarning.days} day(s) overdue"
                }
                "urgent" -> {
                    binding.dueWarningCard.setCardBackgroundColor(0xFFFFFBEB.toInt())
                    binding.dueWarningIcon.setColorFilter(0xFFEA580C.toInt())
                    binding.dueWarningTitle.text = "Payment Due Soon"
                    // Urgent with 0 days reads Due today; with 3 days it reads Due in 3 day(s).
                    binding.dueWarningSubtitle.text = if (dueWarning.days == 0) "Due today" else "Due in ${dueWarning.days} day(s)"
                }
                "grace" -> {
                    binding.dueWarningCard.setCardBackgroundColor(0xFFFFF7ED.toInt())
                    binding.dueWarningIcon.setColorFilter(0xFFEA580C.toInt())
                    binding.dueWarningTitle.text = "Grace Period"
                    binding.dueWarningSubtitle.text = "${dueWarning.days} day(s) remaining"
                }
                else -> {
                    // Any level other than overdue, urgent or grace, null included, falls back to
                    // the upcoming-payment style.
                    binding.dueWarningCard.setCardBackgroundColor(0xFFFEFCE8.toInt())
                    binding.dueWarningIcon.setColorFilter(0xFFCA8A04.toInt())
                    binding.dueWarningTitle.text = "Upcoming Payment"
                    binding.dueWarningSubtitle.text = "Due in ${dueWarning.days} day(s)"
                }
            }
        }

        // Billing warning
        val billingWarning = billing?.billingWarning
        binding.billingWarningCard.visibility = if (billingWarning != null) View.VISIBLE else View.GONE
        if (billingWarning != null) {
            // Only an explicit true adds the simulated badge; null or false adds nothing. With
            // days 0 the title reads Billing Today, and with 2 it reads Billing in 2 Day(s).
            val badge = if (billingWarning.simulated == true) " (simulated)" else ""
            binding.billingWarningTitle.text = if (billingWarning.days == 0) "Billing Today$badge"
                else "Billing in ${billingWarning.days} Day(s)$badge"
            binding.billingWarningSubtitle.text = "Your next invoice will be issued on ${formatDate(billingWarning.date)}. Please prepare your payment before the due date."
        }

        // Floating Pay Now button
        currentBillingAmount = rate ?: 0.0
        currentDueDate = billing?.nextDueAt
        currentPaymentQr = data.paymentQr
        // Pay Now appears only for a positive rate and takes the overdue background when billing
        // is overdue; its label truncates the rate the same way as the plan rate.
        binding.btnPayNow.visibility = if (rate != null && rate > 0) View.VISIBLE else View.GONE
        if (rate != null && rate > 0) {
            binding.tvPayNowLabel.text = "Pay Now — P${NumberFormat.getNumberInstance().format(rate.toLong())}"
            binding.btnPayNow.setBackgroundResource(
                if (billing?.isOverdue == true) R.drawable.bg_pay_now_overdue else R.drawable.bg_pay_now
            )
        }

        // Payment section banner
        val hasUnpaid = billing?.hasUnpaid ?: false
        // The banner shows for unpaid bills or any due warning. Unpaid wording wins, otherwise the
        // next due date is used; if neither applies, such as a due warning with no next due date,
        // the texts keep whatever they held before.
        val showPaymentBanner = hasUnpaid || billing?.dueWarning != null
        binding.cardPaymentBanner.visibility = if (showPaymentBanner) View.VISIBLE else View.GONE
        if (hasUnpaid) {
            binding.tvPaymentBannerTitle.text = "You have an unpaid bill"
            binding.tvPaymentBannerSubtitle.text = "Tap to pay directly via GCash before your due date."
        } else if (billing?.nextDueAt != null) {
            binding.tvPaymentBannerTitle.text = "Payment due ${formatDate(billing.nextDueAt)}"
            binding.tvPaymentBannerSubtitle.text = "Pay early via GCash to stay worry-free."
        }

        // Wire banner tap to open payment modal
        binding.cardPaymentBanner.setOnClickListener {
            // The listener is set again on every refresh, replacing the earlier one.
            showPaymentOptionsDialog()
        }

        // Recent payments
        val payments = data.recentPayments
        binding.recentPaymentsEmpty.visibility = if (payments.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.recentPaymentsContainer.visibility = if (payments.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.recentPaymentsContainer.removeAllViews()
        // The count covers every payment while at most five rows are drawn: eight payments show 8
        // with five rows.
        binding.tvPaymentCount.text = (payments?.size ?: 0).toString()

        if (!payments.isNullOrEmpty()) {
            for (payment in payments.take(5)) {
                val v = layoutInflater.inflate(R.layout.item_payment_mini, binding.recentPaymentsContainer, false)
                v.findViewById<TextView>(R.id.paymentAmount).text = phFormat.format(payment.amount)
                v.findViewById<TextView>(R.id.paymentDate).text = formatDate(payment.paymentDate)
                v.findViewById<TextView>(R.id.paymentType).text = payment.type ?: "Payment"
                binding.recentPaymentsContainer.addView(v)
            }
        }
    }

    // ── Technicians ───────────────────────────────────────────────────

    private fun populateTechnicians(data: DashboardResponse) {
        // Null or blank names are dropped and the rest joined with commas, so A and B show as A,
        // B; if none remain the card is hidden.
        val names = data.technicians
            ?.mapNotNull { t -> t.name?.takeIf { it.isNotBlank() } }
            ?: emptyList()

        binding.cardTechnicians.visibility = if (names.isNotEmpty()) View.VISIBLE else View.GONE
        if (names.isNotEmpty()) {
            binding.tvTechnicians.text = names.joinToString(", ")
        }
    }

    // ── Recent Transactions ───────────────────────────────────────────

    private fun loadRecentTransactions() {
        // Runs on the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed. Because populateDashboard calls this, every dashboard refresh fetches page 1
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            clientRepo.getTransactions(1)
                .onSuccess { response ->
                    val b = _binding ?: return@onSuccess
                    // Only the first five transactions of page 1 are shown; a null list counts as
                    // empty and shows the empty label.
                    val items = response.transactions?.take(5) ?: emptyList()
                    b.transactionsContainer.removeAllViews()
                    b.transactionsEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                    items.forEach { tx ->
                        val row = layoutInflater.inflate(R.layout.item_transaction, b.transactionsContainer, false)
                        bindTransactionRow(row, tx)
                        b.transactionsContainer.addView(row)
                    }
                }
                .onFailure {
                    val b = _binding ?: return@onFailure
                    // A failure clears the rows and reuses the empty label to show an error
                    // message.
                    b.transactionsContainer.removeAllViews()
                    b.transactionsEmpty.visibility = View.VISIBLE
                    b.transactionsEmpty.text = "Could not load your transactions."
                }
        }
    }

    private fun bindTransactionRow(row: View, tx: TransactionItem) {
        val date = row.findViewById<TextView>(R.id.txDate)
        val desc = row.findViewById<TextView>(R.id.txDescription)
        val meta = row.findViewById<TextView>(R.id.txMeta)
        val typeChip = row.findViewById<TextView>(R.id.txType)
        val amount = row.findViewById<TextView>(R.id.txAmount)
        val balance = row.findViewById<TextView>(R.id.txBalance)

        date.text = formatLedgerDate(tx.date)
        // The description falls back to the type label, then to Transaction, when it is blank or
        // missing.
        desc.text = tx.description?.takeIf { it.isNotBlank() } ?: (tx.typeLabel ?: "Transaction")

        // Blank reference or period values are dropped and the rest joined with a spaced dot; with
        // neither present the line is hidden.
        val metaBits = listOfNotNull(
            tx.reference?.takeIf { it.isNotBlank() },
            tx.period?.takeIf { it.isNotBlank() }
        )
        meta.text = metaBits.joinToString("  ·  ")
        meta.visibility = if (metaBits.isNotEmpty()) View.VISIBLE else View.GONE

        // Only type payment counts as a credit: its amount gets a leading minus sign, U+2212, and
        // green styling. Every other type is shown as a plain charge.
        val isCredit = tx.type == "payment"
        // Chip text prefers the type label, then the raw type, uppercased with a fixed locale so
        // the result does not vary by device.
        typeChip.text = (tx.typeLabel ?: tx.type ?: "").uppercase(Locale.US)
        if (isCredit) {
            amount.text = "\u2212${phFormat2.format(tx.amount)}"
            amount.setTextColor(0xFF059669.toInt())
            typeChip.setTextColor(0xFF059669.toInt())
            typeChip.backgroundTintList = ColorStateList.valueOf(0xFFECFDF5.toInt())
        } else {
            amount.text = phFormat2.format(tx.amount)
            amount.setTextColor(0xFF1F2937.toInt())
            typeChip.setTextColor(0xFF1E40AF.toInt())
            typeChip.backgroundTintList = ColorStateList.valueOf(0xFFEFF6FF.toInt())
        }

        val bal = tx.balance
        // Null hides the balance line; a positive value shows Due with the amount, red when the
        // status is overdue and amber otherwise; zero or negative shows Settled.
        when {
            bal == null -> balance.visibility = View.GONE
            bal > 0 -> {
                balance.text = "Due ${phFormat2.format(bal)}"
                balance.setTextColor(
                    if (tx.status == "overdue") 0xFFDC2626.toInt() else 0xFFB45309.toInt()
                )
                balance.visibility = View.VISIBLE
            }
            else -> {
                balance.text = "Settled"
                balance.setTextColor(0xFF059669.toInt())
                balance.visibility = View.VISIBLE
            }
        }
    }

    // ── Bills ─────────────────────────────────────────────────────────

    private fun populateBills(data: DashboardResponse) {
        val charges = data.charges ?: emptyList()
        // Any status other than paid, null included, counts as unpaid, so each charge lands in
        // exactly one of the two lists.
        val unpaid = charges.filter { it.status != "paid" }
        val paid = charges.filter { it.status == "paid" }

        // Cleared first so each refresh rebuilds the list from scratch.
        binding.billsContainer.removeAllViews()
        binding.billsEmpty.visibility = if (charges.isEmpty()) View.VISIBLE else View.GONE

        // Update header badge
        if (unpaid.isNotEmpty()) {
            // The header totals remaining across unpaid charges: 500 and 250 remaining give 750.00
            // and, with one paid charge, 3 charge(s) · 2 unpaid.
            val totalRemaining = unpaid.sumOf { it.remaining }
            binding.tvBillsTotal.text = phFormat2.format(totalRemaining)
            binding.tvBillsCount.text = "${charges.size} charge(s) · ${unpaid.size} unpaid"
            binding.tvBillsCount.visibility = View.VISIBLE
        } else {
            binding.tvBillsTotal.text = ""
            binding.tvBillsCount.visibility = View.GONE
        }

        // Unpaid charges first
        unpaid.forEach { charge ->
            val itemView = layoutInflater.inflate(R.layout.item_bill, binding.billsContainer, false)
            bindBillItem(itemView, charge, isUnpaid = true)
            binding.billsContainer.addView(itemView)
        }

        // Paid charges
        if (paid.isNotEmpty()) {
            // Header for paid section
            val spacer = TextView(requireContext()).apply {
                // Header for the paid group; its tag holds the expanded state as a Boolean.
                text = "   PAID (${paid.size})"
                setTextColor(0xFF166534.toInt())
                textSize = 10f
                setTypeface(null, android.graphics.Typeface.BOLD)
                setBackgroundColor(0xFFF0FDF4.toInt())
                setPadding(42, 16, 14, 16)
            }
            spacer.setOnClickListener {
                // A new header has no tag, which reads as collapsed, so the first tap shows the
                // paid rows and the next hides them; rows are found by their paid_item tag across
                // the whole container.
                val isExpanded = spacer.tag as? Boolean ?: false
                spacer.tag = !isExpanded
                // Toggle visibility of paid items
                for (i in 0 until binding.billsContainer.childCount) {
                    val child = binding.billsContainer.getChildAt(i)
                    if (child.tag == "paid_item") {
                        child.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                    }
                }
            }
            binding.billsContainer.addView(spacer)

            paid.forEach { charge ->
                val itemView = layoutInflater.inflate(R.layout.item_bill, binding.billsContainer, false)
                bindBillItem(itemView, charge, isUnpaid = false)
                // This tag is what the header toggle looks for; paid rows start hidden.
                itemView.tag = "paid_item" // Tag for toggle
                itemView.visibility = View.GONE // Hidden by default
                binding.billsContainer.addView(itemView)
            }
        }
    }

    private fun bindBillItem(itemView: View, charge: ChargeItem, isUnpaid: Boolean) {
        val statusLabel = itemView.findViewById<TextView>(R.id.billStatus)
        val description = itemView.findViewById<TextView>(R.id.billDescription)
        val dateText = itemView.findViewById<TextView>(R.id.billDate)
        val amount = itemView.findViewById<TextView>(R.id.billAmount)
        val paidInfo = itemView.findViewById<TextView>(R.id.billPaidInfo)
        val actionsRow = itemView.findViewById<LinearLayout>(R.id.billActions)
        val btnPayCharge = itemView.findViewById<MaterialButton>(R.id.btnPayCharge)
        val btnViewProof = itemView.findViewById<MaterialButton>(R.id.btnViewProof)

        // Description
        description.text = charge.description ?: "Monthly Charge"

        // Date text (created date, then due date)
        val metaBits = mutableListOf<String>()
        // The date line joins the created and due dates, each only if present; for a paid charge
        // it is replaced further down when a paid date exists.
        if (!charge.createdAt.isNullOrBlank()) metaBits.add(formatDateShort(charge.createdAt))
        if (!charge.dueDate.isNullOrBlank()) metaBits.add("Due ${formatDateShort(charge.dueDate)}")
        dateText.text = metaBits.joinToString(" · ")

        if (isUnpaid) {
            // Status badge — check overdue
            if (charge.isOverdue) {
                statusLabel.text = "Overdue"
                statusLabel.setTextColor(0xFFDC2626.toInt())
                statusLabel.backgroundTintList = ColorStateList.valueOf(0xFFFEF2F2.toInt())
            } else {
                statusLabel.text = "Unpaid"
                statusLabel.setTextColor(0xFF92400E.toInt())
                statusLabel.backgroundTintList = ColorStateList.valueOf(0xFFFEF3C7.toInt())
            }

            // Remaining amount in red
            amount.text = phFormat2.format(charge.remaining)
            amount.setTextColor(0xFFDC2626.toInt())

            // Paid info if partially paid
            if (charge.amountPaid > 0) {
                // Shown only for partial payments, for example 300.00 paid of 1,000.00 while
                // 700.00 remaining shows in red; with nothing paid the line keeps its layout
                // visibility.
                paidInfo.text = "Paid: ${phFormat2.format(charge.amountPaid)} / ${phFormat2.format(charge.amount)}"
                paidInfo.visibility = View.VISIBLE
            }

            // Show actions
            actionsRow.visibility = View.VISIBLE

            // Pay charge button
            btnPayCharge.setOnClickListener {
                // Pays this single charge by its id through the ViewModel.
                viewModel.payCharge(charge.id)
            }

            // View proof button
            if (charge.proofImage != null) {
                // Once a proof image exists, the pay button is swapped for one that opens the
                // proof with ACTION_VIEW, so this charge can no longer be paid from here.
                btnPayCharge.visibility = View.GONE
                btnViewProof.visibility = View.VISIBLE
                btnViewProof.text = "View Proof"
                btnViewProof.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(charge.proofImage)))
                }
            }
        } else {
            // Paid charge
            statusLabel.text = "Paid"
            statusLabel.setTextColor(0xFF059669.toInt())
            statusLabel.backgroundTintList = ColorStateList.valueOf(0xFFECFDF5.toInt())

            amount.text = phFormat2.format(charge.amount)
            amount.setTextColor(0xFF059669.toInt())

            // Paid date
            if (charge.paidAt != null) {
                // The paid date replaces the created and due line, with the payment method
                // appended when known.
                dateText.text = "Paid ${formatDateShort(charge.paidAt)}${if (charge.paymentMethod != null) " via ${charge.paymentMethod}" else ""}"
            }

            // Hide action buttons
            actionsRow.visibility = View.GONE

            // Paid rows are dimmed to set them apart from open charges.
            itemView.alpha = 0.75f
        }
    }

    // ── Payment Options Dialog ───────────────────────────────────────

    private fun showPaymentOptionsDialog() {
        // Refuses to open until a dashboard with a positive rate has been shown, since
        // currentBillingAmount is still 0.0 before that.
        if (currentBillingAmount <= 0) {
            Toast.makeText(requireContext(), "No billing amount found", Toast.LENGTH_SHORT).show()
            return
        }

        // Inflated without a parent because the dialog supplies its own container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_payment_options, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

        val tvAmount = view.findViewById<TextView>(R.id.tvPayModalAmount)
        val tvDueDate = view.findViewById<TextView>(R.id.tvPayModalDueDate)
        val etAmount = view.findViewById<TextInputEditText>(R.id.etPayAmount)
        val btnPreset = view.findViewById<MaterialButton>(R.id.btnPresetAmount)
        val btnPayGcash = view.findViewById<MaterialButton>(R.id.btnPayGcash)
        val btnClose = view.findViewById<ImageView>(R.id.btnClosePayment)

        // Format amount display — ₱1,500 for display, whole number for input default
        val whole = currentBillingAmount.toLong()
        // The amount is truncated, not rounded: 1500.75 displays as 1,500 and pre-fills the input
        // with 1500.
        tvAmount.text = "₱${NumberFormat.getNumberInstance().format(whole)}"
        tvDueDate.text = if (!currentDueDate.isNullOrBlank()) "Due ${formatDate(currentDueDate)}" else ""

        // Pre-fill input with whole number (no decimals)
        etAmount.setText(whole.toString())

        // Preset button (uses whole number)
        btnPreset.text = "₱${NumberFormat.getNumberInstance().format(whole)}"
        btnPreset.setOnClickListener {
            etAmount.setText(whole.toString())
        }

        // Close
        btnClose.setOnClickListener { dialog.dismiss() }

        // QR Code payment (static if available)
        val qrSection = view.findViewById<View>(R.id.qrPaymentSection)
        val qr = currentPaymentQr
        // The QR section appears only when the dashboard supplied a non-blank image address; each
        // tap on its button opens or closes the details panel.
        if (qr != null && !qr.qrUrl.isNullOrBlank()) {
            qrSection.visibility = View.VISIBLE
            val btnShowQr = view.findViewById<MaterialButton>(R.id.btnShowQr)
            val qrDetails = view.findViewById<View>(R.id.qrDetailsSection)
            val imgQr = view.findViewById<ImageView>(R.id.imgQrCode)
            val tvAccountName = view.findViewById<TextView>(R.id.tvQrAccountName)
            val tvAccountNumber = view.findViewById<TextView>(R.id.tvQrAccountNumber)

            // The button names the account type, or QR Code when there is none.
            btnShowQr.text = "Pay via ${qr.accountType ?: "QR Code"}"
            tvAccountName.text = qr.accountName ?: ""
            tvAccountNumber.text = qr.accountNumber ?: ""
            if (qr.accountNumber.isNullOrBlank()) tvAccountNumber.visibility = View.GONE

            // Load static QR
            Glide.with(requireContext()).load(qr.qrUrl).into(imgQr)

            btnShowQr.setOnClickListener {
                if (qrDetails.visibility == View.GONE) {
                    qrDetails.visibility = View.VISIBLE
                } else {
                    qrDetails.visibility = View.GONE
                }
            }
        }

        // Pay via GCash
        btnPayGcash.setOnClickListener {
            // Commas are stripped before parsing, so 1,500 becomes 1500.0; text that is not a
            // number, and anything below 1 such as 0.5, is rejected while the dialog stays open.
            val paymentAmount = etAmount.text.toString().replace(",", "").toDoubleOrNull()
            if (paymentAmount == null || paymentAmount < 1) {
                Toast.makeText(requireContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The dialog closes before the request starts, and the amount typed, not the stored
            // billing amount, is what gets paid.
            dialog.dismiss()
            payWithAmount(paymentAmount)
        }

        dialog.show()
    }

    private fun payWithAmount(amount: Double) {
        // Uses the fragment's lifecycleScope, so the coroutine outlives the view; once pay()
        // returns, a view that is gone ends it before any binding read.
        lifecycleScope.launch {
            // binding is read here before the first suspend, while the view that received the
            // click still exists; Pay Now is made unclickable and dimmed during the request.
            binding.btnPayNow.isClickable = false
            binding.tvPayNowLabel.alpha = 0.6f

            val result = clientRepo.pay(amount)
            // Stopping here also skips the button reset at the end; a new view starts from its
            // layout defaults instead.
            if (_binding == null) return@launch
            result
                .onSuccess { response ->
                    if (response.ok && response.invoiceUrl != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(response.invoiceUrl))
                        startActivity(intent)
                    } else {
                        Toast.makeText(requireContext(), response.message ?: "Failed", Toast.LENGTH_SHORT).show()
                    }
                }
                .onFailure { Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show() }

            // Reached after both success and failure, so the button always comes back while the
            // view exists.
            binding.btnPayNow.isClickable = true
            binding.tvPayNowLabel.alpha = 1f
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────

    private fun parseContact(raw: String?): String {
        if (raw.isNullOrBlank()) return "—"
        val trimmed = raw.trim()
        // Only text starting with [ is treated as a JSON string array: ["A","B"] becomes A, B and
        // [] becomes a dash. Malformed JSON falls back to the trimmed text.
        if (trimmed.startsWith("[")) {
            return try {
                val list = Gson().fromJson(trimmed, Array<String>::class.java)
                list.joinToString(", ").ifBlank { "—" }
            } catch (_: Exception) {
                trimmed
            }
        }
        return trimmed
    }

    private fun formatLedgerDate(raw: String?): String {
        if (raw.isNullOrBlank()) return "—"
        return try {
            // Parses the leading yyyy-MM-dd part, since parse stops there and ignores any trailing
            // time, then prints the abbreviated month and day, a newline, and the year.
            // Unparseable input is returned unchanged.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(raw)
            SimpleDateFormat("MMM d\nyyyy", Locale.US).format(date!!)
        } catch (_: Exception) {
            raw
        }
    }

    private fun formatDate(raw: String?): String {
        if (raw.isNullOrBlank()) return "—"
        return try {
            val inputFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = inputFmt.parse(raw)
            // Same parsing, but prints the full month name, two-digit day and year on one line; a
            // parse failure throws rather than returning null, so the catch returns the raw text.
            SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(date!!)
        } catch (_: Exception) {
            raw
        }
    }

    private fun formatDateShort(raw: String?): String {
        if (raw.isNullOrBlank()) return "—"
        return try {
            val inputFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = inputFmt.parse(raw)
            // Short form with the abbreviated month name, used for the dates on bill rows.
            SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date!!)
        } catch (_: Exception) {
            raw
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected, and the _binding null checks in
        // asynchronous callbacks depend on it.
        _binding = null
    }
}
