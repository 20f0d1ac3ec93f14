/*
 * Binds the item_invoice layout, a CardView root with six required descendants, to typed, non-null
 * final fields. inflate builds the tree and passes it to bind, which resolves each id in turn and
 * builds the instance only when none is missing. The references never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceDueDate;

  @NonNull
  public final TextView invoiceRef;

  @NonNull
  public final TextView invoiceStatus;

  /**
   * The badge background is typed as LinearLayout and the icon as ImageView, so views with these
   * ids of other classes break bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout statusBadgeBg;

  @NonNull
  public final ImageView statusIcon;

  private ItemInvoiceBinding(@NonNull CardView rootView, @NonNull TextView invoiceAmount,
      @NonNull TextView invoiceDueDate, @NonNull TextView invoiceRef,
      @NonNull TextView invoiceStatus, @NonNull LinearLayout statusBadgeBg,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.invoiceAmount = invoiceAmount;
    this.invoiceDueDate = invoiceDueDate;
    this.invoiceRef = invoiceRef;
    this.invoiceStatus = invoiceStatus;
    this.statusBadgeBg = statusBadgeBg;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the CardView root receives default layout params and is left detached.
   */
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the CardView itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    // Attaching happens only after inflation, and a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if invoiceStatus is absent, the three views found before it are thrown away and
   * id is left at R.id.invoiceStatus for the message below.
   */
  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.invoiceAmount;
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoiceDueDate;
      TextView invoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDueDate == null) {
        break missingId;
      }

      id = R.id.invoiceRef;
      TextView invoiceRef = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRef == null) {
        break missingId;
      }

      id = R.id.invoiceStatus;
      TextView invoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStatus == null) {
        break missingId;
      }

      id = R.id.statusBadgeBg;
      LinearLayout statusBadgeBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeBg == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The CardView cast runs only after all six children resolve, and a root of another class
      // throws ClassCastException here.
      return new ItemInvoiceBinding((CardView) rootView, invoiceAmount, invoiceDueDate, invoiceRef,
          invoiceStatus, statusBadgeBg, statusIcon);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
