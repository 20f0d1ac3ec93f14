/*
 * Binds the dialog_payment_options layout, whose LinearLayout root holds thirteen required
 * children: four clickable views, an amount field, a QR image, two LinearLayout sections and five
 * text labels. inflate builds the tree and hands its root to bind. bind resolves every child, or
 * throws, before the private constructor runs, so a built instance never holds a null field.
 * Callers add getRoot() to their own container and then work with the fields directly.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evdelia.clientportal.R;

public final class DialogPaymentOptionsBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind fills it by casting the view it was given, so that
   * view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClosePayment is an ImageView, unlike the three MaterialButton fields. Click handling for it
   * is set on a plain view.
   */
  @NonNull
  public final ImageView btnClosePayment;

  @NonNull
  public final MaterialButton btnPayGcash;

  @NonNull
  public final MaterialButton btnPresetAmount;

  @NonNull
  public final MaterialButton btnShowQr;

  @NonNull
  public final TextInputEditText etPayAmount;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout qrDetailsSection;

  @NonNull
  public final LinearLayout qrPaymentSection;

  @NonNull
  public final TextView tvPayGcashLabel;

  @NonNull
  public final TextView tvPayModalAmount;

  @NonNull
  public final TextView tvPayModalDueDate;

  @NonNull
  public final TextView tvQrAccountName;

  @NonNull
  public final TextView tvQrAccountNumber;

  private DialogPaymentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClosePayment, @NonNull MaterialButton btnPayGcash,
      @NonNull MaterialButton btnPresetAmount, @NonNull MaterialButton btnShowQr,
      @NonNull TextInputEditText etPayAmount, @NonNull ImageView imgQrCode,
      @NonNull LinearLayout qrDetailsSection, @NonNull LinearLayout qrPaymentSection,
      @NonNull TextView tvPayGcashLabel, @NonNull TextView tvPayModalAmount,
      @NonNull TextView tvPayModalDueDate, @NonNull TextView tvQrAccountName,
      @NonNull TextView tvQrAccountNumber) {
    this.rootView = rootView;
    this.btnClosePayment = btnClosePayment;
    this.btnPayGcash = btnPayGcash;
    this.btnPresetAmount = btnPresetAmount;
    this.btnShowQr = btnShowQr;
    this.etPayAmount = etPayAmount;
    this.imgQrCode = imgQrCode;
    this.qrDetailsSection = qrDetailsSection;
    this.qrPaymentSection = qrPaymentSection;
    this.tvPayGcashLabel = tvPayGcashLabel;
    this.tvPayModalAmount = tvPayModalAmount;
    this.tvPayModalDueDate = tvPayModalDueDate;
    this.tvQrAccountName = tvQrAccountName;
    this.tvQrAccountNumber = tvQrAccountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent. The caller
    // supplies them when it adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve the root's layout params here, because attaching is done
    // separately. attachToParent set to true therefore needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return. The throw below
    // is reached with id set to the first ID in this order that was not found. For example, if
    // both btnShowQr and imgQrCode are absent, the lookup stops at btnShowQr and only that ID is
    // named.
    missingId: {
      id = R.id.btnClosePayment;
      // findChildViewById searches the children of rootView and their subtrees. If a view of
      // another class carries this ID, the assignment to the typed local fails with
      // ClassCastException rather than taking the missing-view path.
      ImageView btnClosePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePayment == null) {
        break missingId;
      }

      id = R.id.btnPayGcash;
      MaterialButton btnPayGcash = ViewBindings.findChildViewById(rootView, id);
      if (btnPayGcash == null) {
        break missingId;
      }

      id = R.id.btnPresetAmount;
      MaterialButton btnPresetAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPresetAmount == null) {
        break missingId;
      }

      id = R.id.btnShowQr;
      MaterialButton btnShowQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQr == null) {
        break missingId;
      }

      id = R.id.etPayAmount;
      TextInputEditText etPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayAmount == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.qrDetailsSection;
      LinearLayout qrDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (qrDetailsSection == null) {
        break missingId;
      }

      id = R.id.qrPaymentSection;
      LinearLayout qrPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentSection == null) {
        break missingId;
      }

      id = R.id.tvPayGcashLabel;
      TextView tvPayGcashLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayGcashLabel == null) {
        break missingId;
      }

      id = R.id.tvPayModalAmount;
      TextView tvPayModalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModalAmount == null) {
        break missingId;
      }

      id = R.id.tvPayModalDueDate;
      TextView tvPayModalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayModalDueDate == null) {
        break missingId;
      }

      id = R.id.tvQrAccountName;
      TextView tvQrAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrAccountName == null) {
        break missingId;
      }

      id = R.id.tvQrAccountNumber;
      TextView tvQrAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQrAccountNumber == null) {
        break missingId;
      }

      // Every local has passed its null check by here. The constructor receives all thirteen in
      // field order, together with the root cast to LinearLayout.
      return new DialogPaymentOptionsBinding((LinearLayout) rootView, btnClosePayment, btnPayGcash,
          btnPresetAmount, btnShowQr, etPayAmount, imgQrCode, qrDetailsSection, qrPaymentSection,
          tvPayGcashLabel, tvPayModalAmount, tvPayModalDueDate, tvQrAccountName, tvQrAccountNumber);
    }
    // Resolves the failing integer ID to its resource name. The exception is thrown as a
    // NullPointerException, which callers catching by type should expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
