/*
 * Runs the sign-in screen. It builds a LoginViewModel by hand from TokenManager, the Retrofit
 * service and AuthRepository, passes the typed credentials and OTP digits to it, and redraws the
 * UI from each LoginState the view model emits. When the state asks for a second factor, a
 * six-field OTP overlay appears; backing out hides it and returns the view model to idle. Errors
 * show in a custom dialog, and success replaces the whole task with MainActivity. onCreate must
 * fill otpDigits before calling setupOtpInputs, because that method only wires listeners onto
 * whatever the list holds at that moment.
 */
package com.evdelia.clientportal.ui.login

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.api.RetrofitClient
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.data.repository.AuthRepository
import com.evdelia.clientportal.databinding.ActivityLoginBinding
import com.evdelia.clientportal.ui.common.MainActivity

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    /**
     * Starts empty and is filled in onCreate. The OTP listeners and showOtpModal index into it, so
     * it must hold all six fields before either runs.
     */
    private var otpDigits: List<EditText> = emptyList()
    /**
     * False means the password is masked. Each toggle press flips it, and it decides the input
     * type, icon and content description together.
     */
    private var passwordVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModel setup (manual DI)
        val tokenManager = TokenManager(this)
        val apiService   = RetrofitClient.getService(tokenManager)
        val repo         = AuthRepository(apiService, tokenManager)
        // ViewModelProvider keeps one LoginViewModel per activity across configuration changes.
        // The factory is only called when none exists yet, so on recreation the repository built
        // above is not used.
        viewModel        = ViewModelProvider(this, LoginViewModel.Factory(repo))[LoginViewModel::class.java]

        // Entrance animations for login card
        binding.logoImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in))
        binding.loginTitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        binding.loginSubtitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        binding.loginCard.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_fade_in))

        // ── Login button ──────────────────────────────────────────────────────
        binding.btnLogin.setOnClickListener {
            // Both values are trimmed, so leading or trailing spaces in the password are dropped
            // before login.
            val username = binding.etUsername.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            viewModel.login(username, password)
        }

        // ── OTP digit inputs ──────────────────────────────────────────────────
        otpDigits = listOf(
            binding.otpDigit1, binding.otpDigit2, binding.otpDigit3,
            binding.otpDigit4, binding.otpDigit5, binding.otpDigit6
        )
        setupOtpInputs()

        // ── OTP actions ───────────────────────────────────────────────────────
        binding.btnVerifyOtp.setOnClickListener {
            // Joins the six fields in order and sends a request only when the result has exactly
            // six characters. For example, with one field empty the length is 5 and the tap does
            // nothing.
            val otp = otpDigits.joinToString("") { it.text.toString() }
            if (otp.length == 6) viewModel.verifyOtp(otp)
        }

        binding.btnResendOtp.setOnClickListener {
            viewModel.resendOtp()
        }

        // The back button and a tap on the backdrop both close the modal, and both also reset the
        // view model.
        binding.btnBackToLogin.setOnClickListener { hideOtpModal() }
        binding.otpBackdrop.setOnClickListener { hideOtpModal() }

        // ── Password visibility toggle ────────────────────────────────────────
        setUpPasswordToggle()

        // ── Observe state ─────────────────────────────────────────────────────
        observeState()
    }

    private fun setUpPasswordToggle() {
        binding.btnTogglePassword.setOnClickListener {
            passwordVisible = !passwordVisible
            // Setting inputType can move the cursor, so the position is saved here and restored
            // after the type change.
            val cursor = binding.etPassword.selectionStart
            binding.etPassword.inputType = if (passwordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.btnTogglePassword.setImageResource(
                if (passwordVisible) R.drawable.ic_eye else R.drawable.ic_eye_off
            )
            binding.btnTogglePassword.contentDescription =
                if (passwordVisible) "Hide password" else "Show password"
            // Clamps the saved position to 0..length. A selectionStart of -1, meaning no
            // selection, becomes 0.
            binding.etPassword.setSelection(cursor.coerceIn(0, binding.etPassword.text.length))
        }
    }

    private fun showLoginError(message: String?) {
        // Builds a new dialog for each call, so every Error state that arrives opens another one.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_login_error)

        dialog.findViewById<TextView>(R.id.errorMessage)?.text = message

        dialog.findViewById<View>(R.id.btnErrorOk)?.setOnClickListener {
            val card = dialog.findViewById<View>(R.id.errorCard)
            card?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_out))
            // The 200 ms delay lets pop_out play before dismissal, and the isShowing check skips
            // dismissing a dialog that is already closed.
            card?.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 200)
        }

        // Pop-in animation on show
        dialog.setOnShowListener {
            // Starting pop_in from the show listener makes it run once the dialog's card is
            // attached and visible.
            dialog.findViewById<View>(R.id.errorCard)
                ?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in))
        }

        dialog.show()
    }

    private fun observeState() {
        // LiveData hands its latest value to a new observer. After recreation the last state is
        // applied again, so an Error reopens the dialog and RequiresOtp reopens the modal.
        viewModel.state.observe(this) { state ->
            binding.progressBar.visibility =
                if (state is LoginState.Loading) View.VISIBLE else View.GONE
            // Disabling login while Loading stops a second submit during an active request. Any
            // other state re-enables the button.
            binding.btnLogin.isEnabled = state !is LoginState.Loading

            when (state) {

                // ── Show OTP modal ────────────────────────────────────────────
                is LoginState.RequiresOtp -> showOtpModal(state)

                // ── Authenticated ─────────────────────────────────────────────
                is LoginState.Success -> goToMain()

                // ── Show error dialog ────────────────────────────────────────
                is LoginState.Error -> {
                    binding.errorText.text = state.message
                    // The message is written to the inline error text but kept hidden, because the
                    // dialog below is what shows it.
                    binding.errorText.visibility = View.GONE

                    // Show error dialog
                    showLoginError(state.message)
                }

                // ── OTP resent — update debug display if in debug mode ────────
                is LoginState.OtpResent -> {
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                    // The debug card is updated only when a code comes back. Otherwise it keeps
                    // whatever visibility it already had.
                    if (state.otpDebug != null) {
                        binding.otpDebugCode.text = state.otpDebug
                        binding.otpDebugCard.visibility = View.VISIBLE
                    }
                }

                // ── OTP-specific error inside modal ───────────────────────────
                is LoginState.OtpError -> {
                    // Stays visible until showOtpModal runs again and hides it. Typing new digits
                    // does not clear it.
                    binding.otpErrorText.text = state.message
                    binding.otpErrorText.visibility = View.VISIBLE
                }

                else -> binding.errorText.visibility = View.GONE
            }
        }
    }

    /**
     * If smsSent is false and otpDebug is null, neither branch runs, and the SMS info and debug
     * card keep their previous visibility.
     */
    private fun showOtpModal(state: LoginState.RequiresOtp) {
        // Hide errors and show the overlay
        binding.errorText.visibility = View.GONE
        binding.otpErrorText.visibility = View.GONE
        binding.otpOverlay.visibility = View.VISIBLE

        // Animate in
        binding.otpOverlay.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        binding.otpModal.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in))

        // SMS sent vs debug mode
        if (state.smsSent) {
            binding.otpSmsInfo.text = "OTP sent to ${state.phoneMasked ?: "your phone"}"
            binding.otpSmsInfo.visibility = View.VISIBLE
            binding.otpDebugCard.visibility = View.GONE
        } else if (state.otpDebug != null) {
            binding.otpDebugCode.text = state.otpDebug
            binding.otpDebugCard.visibility = View.VISIBLE
            binding.otpSmsInfo.visibility = View.GONE
        }

        // Clear and focus first OTP digit
        otpDigits.forEach { it.text.clear() }
        // Clearing the fields fires afterTextChanged with length 0, which does not advance focus.
        // Focus therefore ends on the first digit.
        otpDigits[0].requestFocus()
    }

    /**
     * The overlay becomes GONE only when fade_out ends, but resetToIdle runs right away and does
     * not wait for the animation.
     */
    private fun hideOtpModal() {
        binding.otpModal.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_out))
        binding.otpOverlay
            .startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(a: Animation) {}
                    override fun onAnimationRepeat(a: Animation) {}
                    override fun onAnimationEnd(a: Animation) {
                        binding.otpOverlay.visibility = View.GONE
                    }
                })
            })
        viewModel.resetToIdle()
    }

    /**
     * Auto-advance focus to next OTP digit field as user types.
     * Backspace moves focus to previous field.
     */
    private fun setupOtpInputs() {
        // Each field gets its own watcher and key listener, both capturing its index i for moving
        // to its neighbours.
        otpDigits.forEachIndexed { i, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Focus advances once a field holds one character, except in the last field.
                    // For example, typing into index 2 moves focus to index 3, while typing into
                    // index 5 keeps focus there.
                    if (s?.length == 1 && i < otpDigits.lastIndex) {
                        otpDigits[i + 1].requestFocus()
                    }
                }
            })

            // Backspace on an empty field past the first clears the previous field and focuses it.
            // Returning true consumes the key. Only ACTION_DOWN is matched, so one press acts once
            // rather than on both down and up.
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == android.view.KeyEvent.KEYCODE_DEL &&
                    event.action == android.view.KeyEvent.ACTION_DOWN &&
                    otpDigits[i].text.isEmpty() && i > 0) {
                    otpDigits[i - 1].text.clear()
                    otpDigits[i - 1].requestFocus()
                    true
                } else false
            }
        }
    }

    private fun goToMain() {
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                // CLEAR_TASK combined with NEW_TASK empties the back stack, so pressing back in
                // MainActivity does not return to this login screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        // The transition call is deprecated on newer API levels, so the warning is suppressed. It
        // cross-fades into MainActivity.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
