/*
 * Exercises LoginActivity: local checks, the server's error text, direct sign-in that stores the
 * session and opens MainActivity, and the six-box one-time-code flow for maria. start builds the
 * activity with only the server running; the private signIn here types into the form and clicks,
 * unlike the shared helper the other tests use. Errors appear in a dialog, which errorDialogText
 * waits for before reading its errorMessage view.
 */
package com.evdelia.clientportal.ui.login

import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evdelia.clientportal.R
import com.evdelia.clientportal.data.local.TokenManager
import com.evdelia.clientportal.databinding.ActivityLoginBinding
import com.evdelia.clientportal.startServer
import com.evdelia.clientportal.stubs.StubServer
import com.evdelia.clientportal.ui.common.MainActivity
import com.evdelia.clientportal.waitUntil
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class LoginActivityTest {

    private lateinit var server: StubServer
    private lateinit var activity: LoginActivity
    private lateinit var b: ActivityLoginBinding

    @Before
    fun start() {
        server = startServer()
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The content view is used as the binding root for the activity layout.
        b = ActivityLoginBinding.bind(activity.findViewById(android.R.id.content) as android.view.ViewGroup)
    }

    @After
    fun stop() = server.stop()

    private fun signIn(username: String, password: String) {
        b.etUsername.setText(username)
        b.etPassword.setText(password)
        b.btnLogin.performClick()
    }

    private fun errorDialogText(): String {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage).text.toString()
    }

    /**
     * Puts one character in each box, left to right; a code longer than six would run past the
     * list.
     */
    private fun enterCode(code: String) {
        val boxes = listOf(b.otpDigit1, b.otpDigit2, b.otpDigit3, b.otpDigit4, b.otpDigit5, b.otpDigit6)
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    }

    @Test
    fun blankFieldsShowTheErrorDialogWithoutARequest() {
        // A whitespace-only password counts as blank, so the dialog shows and no request is made.
        signIn("juan", "  ")
        assertEquals("Please enter username and password.", errorDialogText())
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        signIn("juan", "nope")
        assertEquals("Incorrect password for juan.", errorDialogText())
    }

    @Test
    fun directSignInStoresTheSessionAndOpensMain() {
        signIn("juan", "secret1")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Exact equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        val tokens = TokenManager(activity)
        // TokenManager exposes flows, so runBlocking and first read their current values.
        runBlocking {
            assertEquals("Juan Dela Cruz", tokens.userName.first())
            assertEquals("juan", tokens.userUsername.first())
            assertTrue(server.requests.isNotEmpty() && tokens.token.first()!!.isNotBlank())
        }
    }

    @Test
    fun otpSignInWithWrongCodeResendBackAndRightCode() {
        signIn("maria", "secret2")
        waitUntil { b.otpOverlay.visibility == View.VISIBLE }
        // The code is read from the screen so the test can pick a wrong one and later type the
        // right one.
        val first = b.otpDebugCode.text.toString()
        assertEquals(6, first.length)

        // the boxes advance as digits are typed, and Delete on an empty box steps back
        b.otpDigit1.setText("1")
        assertTrue(b.otpDigit2.isFocused)
        b.otpDigit2.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertTrue(b.otpDigit1.isFocused && b.otpDigit1.text.isEmpty())

        // Chooses a six-digit code that cannot equal the one shown.
        enterCode(if (first == "000000") "111111" else "000000")
        b.btnVerifyOtp.performClick()
        waitUntil { b.otpErrorText.visibility == View.VISIBLE }
        assertEquals("The code is wrong or has expired.", b.otpErrorText.text.toString())

        b.btnResendOtp.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A new code was made." }
        val second = b.otpDebugCode.text.toString()

        b.btnBackToLogin.performClick()
        // Moves the paused looper's clock on by 500 ms so delayed tasks queued by going back have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, b.otpOverlay.visibility)

        signIn("maria", "secret2")
        // The new sign-in must issue a code different from the resent one before it is typed.
        waitUntil { b.otpOverlay.visibility == View.VISIBLE && b.otpDebugCode.text.toString() != second }
        enterCode(b.otpDebugCode.text.toString())
        b.btnVerifyOtp.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun eyeButtonShowsAndHidesThePasswordKeepingTheCursor() {
        val password: EditText = b.etPassword
        password.setText("secret1")
        password.setSelection(3)
        b.btnTogglePassword.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        assertEquals(3, password.selectionStart)
        assertEquals("Hide password", b.btnTogglePassword.contentDescription)
        b.btnTogglePassword.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
        assertEquals(3, password.selectionStart)
        assertEquals("Show password", b.btnTogglePassword.contentDescription)
    }
}
