/*
 * Wraps the item_bill layout, whose root must be a LinearLayout, and holds eight of its child
 * views as typed, non-null final fields. Each inflate overload inflates the tree and hands it to
 * bind. bind checks the ids one by one and builds the instance only when all are found, so the
 * fields are fixed at construction and never null.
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

import com.google.android.material.button.MaterialButton;
import com.evdelia.clientportal.R;

public final class ItemBillBinding implements ViewBinding {
  /**
   * Returned by getRoot and not used for lookups after construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billActions;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billDescription;

  @NonNull
  public final TextView billPaidInfo;

  @NonNull
  public final TextView billStatus;

  /**
   * Both buttons are looked up as MaterialButton, so plain Buttons carrying these ids would fail
   * with ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton btnPayCharge;

  @NonNull
  public final MaterialButton btnViewProof;

  private ItemBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout billActions,
      @NonNull TextView billAmount, @NonNull TextView billDate, @NonNull TextView billDescription,
      @NonNull TextView billPaidInfo, @NonNull TextView billStatus,
      @NonNull MaterialButton btnPayCharge, @NonNull MaterialButton btnViewProof) {
    this.rootView = rootView;
    this.billActions = billActions;
    this.billAmount = billAmount;
    this.billDate = billDate;
    this.billDescription = billDescription;
    this.billPaidInfo = billPaidInfo;
    this.billStatus = billStatus;
    this.btnPayCharge = btnPayCharge;
    this.btnViewProof = btnViewProof;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root keeps default layout params and stays unattached until
   * the caller adds it.
   */
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false so the returned
    // view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in declaration order from billActions to btnViewProof. For example, if
   * billStatus is absent, five views have already been found and discarded, and id is left at
   * R.id.billStatus.
   */
  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.billActions;
      LinearLayout billActions = ViewBindings.findChildViewById(rootView, id);
      if (billActions == null) {
        break missingId;
      }

      id = R.id.billAmount;
      TextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      id = R.id.billDate;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.billDescription;
      TextView billDescription = ViewBindings.findChildViewById(rootView, id);
      if (billDescription == null) {
        break missingId;
      }

      id = R.id.billPaidInfo;
      TextView billPaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (billPaidInfo == null) {
        break missingId;
      }

      id = R.id.billStatus;
      TextView billStatus = ViewBindings.findChildViewById(rootView, id);
      if (billStatus == null) {
        break missingId;
      }

      id = R.id.btnPayCharge;
      MaterialButton btnPayCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnPayCharge == null) {
        break missingId;
      }

      id = R.id.btnViewProof;
      MaterialButton btnViewProof = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProof == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all eight children are found.
      return new ItemBillBinding((LinearLayout) rootView, billActions, billAmount, billDate,
          billDescription, billPaidInfo, billStatus, btnPayCharge, btnViewProof);
    }
    // Turns the failing id into its resource name, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
