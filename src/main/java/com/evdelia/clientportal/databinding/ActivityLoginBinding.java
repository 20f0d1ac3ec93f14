/*
 * Holds direct references to the login layout's views: the username and password fields, the
 * sign-in and OTP buttons, the six one-digit OTP boxes, the error texts and the progress bar.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * from bind alone when the tree is already inflated. bind looks each view up by id in a fixed
 * order and either returns a fully populated instance or throws, so a caller never holds a partly
 * bound object.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.evdelia.clientportal.R;

/**
 * Binds R.layout.activity_login: the sign-in card and, over it, the OTP overlay with its modal.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to FrameLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBackToLogin;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final ImageView btnTogglePassword;

  @NonNull
  public final MaterialButton btnVerifyOtp;

  /**
   * Error text of the sign-in card, separate from otpErrorText, which belongs to the OTP part of
   * the layout.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout loginCard;

  @NonNull
  public final TextView loginSubtitle;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ImageView logoImage;

  /**
   * Typed as plain View: bind only needs a view with this id to exist, so any view class in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View otpBackdrop;

  @NonNull
  public final LinearLayout otpDebugCard;

  @NonNull
  public final TextView otpDebugCode;

  /**
   * Six separate EditText fields in order 1 to 6; code that reads the OTP has to join them itself,
   * since the binding offers no combined value.
   */
  @NonNull
  public final EditText otpDigit1;

  @NonNull
  public final EditText otpDigit2;

  @NonNull
  public final EditText otpDigit3;

  @NonNull
  public final EditText otpDigit4;

  @NonNull
  public final EditText otpDigit5;

  @NonNull
  public final EditText otpDigit6;

  @NonNull
  public final TextView otpErrorText;

  @NonNull
  public final LinearLayout otpModal;

  @NonNull
  public final FrameLayout otpOverlay;

  @NonNull
  public final TextView otpSmsInfo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: instances come only from bind, which passes every view already checked non-null, in
   * the same order as the fields above.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton
      btnBackToLogin, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnResendOtp,
      @NonNull ImageView btnTogglePassword, @NonNull MaterialButton btnVerifyOtp, @NonNull TextView
      errorText, @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull LinearLayout
      loginCard, @NonNull TextView loginSubtitle, @NonNull TextView loginTitle, @NonNull ImageView
      logoImage, @NonNull View otpBackdrop, @NonNull LinearLayout otpDebugCard, @NonNull TextView
      otpDebugCode, @NonNull EditText otpDigit1, @NonNull EditText otpDigit2, @NonNull EditText
      otpDigit3, @NonNull EditText otpDigit4, @NonNull EditText otpDigit5, @NonNull EditText
      otpDigit6, @NonNull TextView otpErrorText, @NonNull LinearLayout otpModal, @NonNull
      FrameLayout otpOverlay, @NonNull TextView otpSmsInfo, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBackToLogin = btnBackToLogin;
    this.btnLogin = btnLogin;
    this.btnResendOtp = btnResendOtp;
    this.btnTogglePassword = btnTogglePassword;
    this.btnVerifyOtp = btnVerifyOtp;
    this.errorText = errorText;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.loginCard = loginCard;
    this.loginSubtitle = loginSubtitle;
    this.loginTitle = loginTitle;
    this.logoImage = logoImage;
    this.otpBackdrop = otpBackdrop;
    this.otpDebugCard = otpDebugCard;
    this.otpDebugCode = otpDebugCode;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpDigit5 = otpDigit5;
    this.otpDigit6 = otpDigit6;
    this.otpErrorText = otpErrorText;
    this.otpModal = otpModal;
    this.otpOverlay = otpOverlay;
    this.otpSmsInfo = otpSmsInfo;
    this.progressBar = progressBar;
  }

  /**
   * Narrowed from View to FrameLayout, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached, and LayoutInflater creates no layout
   * params for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree that has the login layout's ids; the first id it cannot find ends
   * the lookup.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // Example: if etPassword is absent, the five buttons and errorText are found, id is then
      // R.id.etPassword, the break skips every later lookup, and the message names that resource.
      id = R.id.btnBackToLogin;
      // ViewBindings.findChildViewById searches below rootView's children, not rootView itself,
      // and returns null when nothing has the id or rootView is not a ViewGroup.
      MaterialButton btnBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnTogglePassword;
      ImageView btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      MaterialButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.loginCard;
      LinearLayout loginCard = ViewBindings.findChildViewById(rootView, id);
      if (loginCard == null) {
        break missingId;
      }

      id = R.id.loginSubtitle;
      TextView loginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.otpBackdrop;
      View otpBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (otpBackdrop == null) {
        break missingId;
      }

      id = R.id.otpDebugCard;
      LinearLayout otpDebugCard = ViewBindings.findChildViewById(rootView, id);
      if (otpDebugCard == null) {
        break missingId;
      }

      id = R.id.otpDebugCode;
      TextView otpDebugCode = ViewBindings.findChildViewById(rootView, id);
      if (otpDebugCode == null) {
        break missingId;
      }

      // The six digit boxes are checked in order, so a layout with only five of them fails naming
      // otpDigit6.
      id = R.id.otpDigit1;
      EditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }

      id = R.id.otpDigit2;
      EditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }

      id = R.id.otpDigit3;
      EditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }

      id = R.id.otpDigit4;
      EditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }

      id = R.id.otpDigit5;
      EditText otpDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit5 == null) {
        break missingId;
      }

      id = R.id.otpDigit6;
      EditText otpDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit6 == null) {
        break missingId;
      }

      id = R.id.otpErrorText;
      TextView otpErrorText = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorText == null) {
        break missingId;
      }

      id = R.id.otpModal;
      LinearLayout otpModal = ViewBindings.findChildViewById(rootView, id);
      if (otpModal == null) {
        break missingId;
      }

      id = R.id.otpOverlay;
      FrameLayout otpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (otpOverlay == null) {
        break missingId;
      }

      id = R.id.otpSmsInfo;
      TextView otpSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (otpSmsInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // every child was found.
      return new ActivityLoginBinding((FrameLayout) rootView, btnBackToLogin, btnLogin,
          btnResendOtp, btnTogglePassword, btnVerifyOtp, errorText, etPassword, etUsername,
          loginCard, loginSubtitle, loginTitle, logoImage, otpBackdrop, otpDebugCard, otpDebugCode,
          otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, otpErrorText, otpModal,
          otpOverlay, otpSmsInfo, progressBar);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like
    // com.evdelia.clientportal:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
