/*
 * Wraps the item_transaction layout, a LinearLayout root, and exposes six required TextViews as
 * non-null final fields. Both inflate overloads inflate the tree and call bind. bind resolves the
 * ids in declaration order and stops at the first one not found, so an instance is built only when
 * every view exists, and its references never change afterwards.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txAmount;

  @NonNull
  public final TextView txBalance;

  @NonNull
  public final TextView txDate;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txMeta;

  @NonNull
  public final TextView txType;

  /**
   * Called only from bind, once all six views are known to exist.
   */
  private ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView txAmount,
      @NonNull TextView txBalance, @NonNull TextView txDate, @NonNull TextView txDescription,
      @NonNull TextView txMeta, @NonNull TextView txType) {
    this.rootView = rootView;
    this.txAmount = txAmount;
    this.txBalance = txBalance;
    this.txDate = txDate;
    this.txDescription = txDescription;
    this.txMeta = txMeta;
    this.txType = txType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so layout params are defaults and the root is unattached.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, and the returned view is still the
    // root because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if txMeta is missing, four views have been found and dropped, and id equals
   * R.id.txMeta on leaving the block.
   */
  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txAmount;
      // The result type comes from the variable, so a view with this id that is not a TextView
      // throws ClassCastException instead of breaking out.
      TextView txAmount = ViewBindings.findChildViewById(rootView, id);
      if (txAmount == null) {
        break missingId;
      }

      id = R.id.txBalance;
      TextView txBalance = ViewBindings.findChildViewById(rootView, id);
      if (txBalance == null) {
        break missingId;
      }

      id = R.id.txDate;
      TextView txDate = ViewBindings.findChildViewById(rootView, id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.txDescription;
      TextView txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txMeta;
      TextView txMeta = ViewBindings.findChildViewById(rootView, id);
      if (txMeta == null) {
        break missingId;
      }

      id = R.id.txType;
      TextView txType = ViewBindings.findChildViewById(rootView, id);
      if (txType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the six lookups.
      return new ItemTransactionBinding((LinearLayout) rootView, txAmount, txBalance, txDate,
          txDescription, txMeta, txType);
    }
    // Names the missing id through getResources, so the message carries its resource name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
