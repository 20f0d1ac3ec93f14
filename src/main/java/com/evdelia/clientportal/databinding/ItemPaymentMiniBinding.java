/*
 * Binds the item_payment_mini layout, whose root is a LinearLayout, to three required TextView
 * fields. inflate produces the tree, and bind checks the three ids in order, creating the instance
 * only if each resolves. The fields stay fixed for the life of the binding.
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

public final class ItemPaymentMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentType;

  private ItemPaymentMiniBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentAmount,
      @NonNull TextView paymentDate, @NonNull TextView paymentType) {
    this.rootView = rootView;
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root is left detached with default layout params.
   */
  @NonNull
  public static ItemPaymentMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the LinearLayout root itself because attachToRoot is false, and any
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_payment_mini, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if paymentType is absent, the first two views are discarded and id remains
   * R.id.paymentType.
   */
  @NonNull
  public static ItemPaymentMiniBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentDate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children are found, and another root
      // class throws ClassCastException.
      return new ItemPaymentMiniBinding((LinearLayout) rootView, paymentAmount, paymentDate,
          paymentType);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
