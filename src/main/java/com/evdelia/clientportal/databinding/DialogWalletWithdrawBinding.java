/*
 * Binds the dialog_wallet_withdraw layout, whose root is a ScrollView holding four
 * TextInputEditText fields, a RadioGroup, two RadioButtons and a label. inflate builds the tree
 * and passes its root to bind. bind resolves all eight children, or throws naming the first
 * missing one, before the private constructor stores them. Callers then read the entered values
 * and the radio selection through the fields, and place getRoot() in their container.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evdelia.clientportal.R;

public final class DialogWalletWithdrawBinding implements ViewBinding {
  /**
   * A ScrollView is the object getRoot returns. bind casts its argument to ScrollView, so only the
   * layout's root view is accepted there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etAccountName;

  @NonNull
  public final TextInputEditText etAccountNumber;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etWithdrawAmount;

  /**
   * rbBank, rbGcash and rgMethod are separate fields. A caller can check a button directly or
   * query the group, and both refer to views in the same tree.
   */
  @NonNull
  public final RadioButton rbBank;

  @NonNull
  public final RadioButton rbGcash;

  @NonNull
  public final RadioGroup rgMethod;

  @NonNull
  public final TextView tvWithdrawAvailable;

  private DialogWalletWithdrawBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etAccountName, @NonNull TextInputEditText etAccountNumber,
      @NonNull TextInputEditText etNote, @NonNull TextInputEditText etWithdrawAmount,
      @NonNull RadioButton rbBank, @NonNull RadioButton rbGcash, @NonNull RadioGroup rgMethod,
      @NonNull TextView tvWithdrawAvailable) {
    this.rootView = rootView;
    this.etAccountName = etAccountName;
    this.etAccountNumber = etAccountNumber;
    this.etNote = etNote;
    this.etWithdrawAmount = etWithdrawAmount;
    this.rbBank = rbBank;
    this.rbGcash = rbGcash;
    this.rgMethod = rgMethod;
    this.tvWithdrawAvailable = tvWithdrawAvailable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The caller sets layout params when it adds getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false here keeps attaching under this method's control. With attachToParent
    // true the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups follow the text order of the ID names, so rbBank and rbGcash are checked before
    // rgMethod. If all three are missing, the message names rbBank. Because findChildViewById
    // searches each child's whole subtree, the radio buttons are found even when nested inside
    // rgMethod.
    missingId: {
      id = R.id.etAccountName;
      TextInputEditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.etAccountNumber;
      TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etWithdrawAmount;
      TextInputEditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.rbBank;
      RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbGcash;
      RadioButton rbGcash = ViewBindings.findChildViewById(rootView, id);
      if (rbGcash == null) {
        break missingId;
      }

      id = R.id.rgMethod;
      RadioGroup rgMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgMethod == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAvailable;
      TextView tvWithdrawAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAvailable == null) {
        break missingId;
      }

      // All eight lookups succeeded by here. The cast to ScrollView throws ClassCastException if
      // bind was given a view of another class.
      return new DialogWalletWithdrawBinding((ScrollView) rootView, etAccountName, etAccountNumber,
          etNote, etWithdrawAmount, rbBank, rbGcash, rgMethod, tvWithdrawAvailable);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
