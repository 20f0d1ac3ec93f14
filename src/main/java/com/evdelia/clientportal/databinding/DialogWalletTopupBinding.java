/*
 * Binds the dialog_wallet_topup layout: a LinearLayout root with four quick-amount MaterialButtons
 * and one TextInputEditText for the amount. The inflate methods build the tree and hand its root
 * to bind. bind looks up all five children before constructing the binding, so every field is
 * non-null once an instance exists. Callers show getRoot() and read or fill etTopUpAmount through
 * the field.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evdelia.clientportal.R;

public final class DialogWalletTopupBinding implements ViewBinding {
  /**
   * bind produces this by casting its argument, so bind must be given the layout's LinearLayout
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnQuick100;

  @NonNull
  public final MaterialButton btnQuick1000;

  @NonNull
  public final MaterialButton btnQuick2000;

  @NonNull
  public final MaterialButton btnQuick500;

  @NonNull
  public final TextInputEditText etTopUpAmount;

  private DialogWalletTopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnQuick100, @NonNull MaterialButton btnQuick1000,
      @NonNull MaterialButton btnQuick2000, @NonNull MaterialButton btnQuick500,
      @NonNull TextInputEditText etTopUpAmount) {
    this.rootView = rootView;
    this.btnQuick100 = btnQuick100;
    this.btnQuick1000 = btnQuick1000;
    this.btnQuick2000 = btnQuick2000;
    this.btnQuick500 = btnQuick500;
    this.etTopUpAmount = etTopUpAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root keeps no parent-derived layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params match that parent's type while false defers
    // attaching. A true attachToParent then calls addView on parent, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.dialog_wallet_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletTopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order the IDs sort as text, not by amount: 100, 1000, 2000, 500, then the
    // field. If btnQuick1000 and btnQuick500 are both absent, the block breaks at btnQuick1000 and
    // that is the ID reported.
    missingId: {
      id = R.id.btnQuick100;
      MaterialButton btnQuick100 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick100 == null) {
        break missingId;
      }

      id = R.id.btnQuick1000;
      MaterialButton btnQuick1000 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick1000 == null) {
        break missingId;
      }

      id = R.id.btnQuick2000;
      MaterialButton btnQuick2000 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick2000 == null) {
        break missingId;
      }

      id = R.id.btnQuick500;
      MaterialButton btnQuick500 = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick500 == null) {
        break missingId;
      }

      id = R.id.etTopUpAmount;
      TextInputEditText etTopUpAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTopUpAmount == null) {
        break missingId;
      }

      return new DialogWalletTopupBinding((LinearLayout) rootView, btnQuick100, btnQuick1000,
          btnQuick2000, btnQuick500, etTopUpAmount);
    }
    // id holds the ID of the lookup that broke out of the block. getResourceName supplies its full
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
