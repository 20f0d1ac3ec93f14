/*
 * Inflates or wraps the fragment_payments view tree and exposes twelve of its views as typed,
 * non-null final fields, with a SwipeRefreshLayout as root. Both inflate overloads end in bind,
 * which finds every required id under the root in a fixed order and only then calls the private
 * constructor, so a finished instance never holds a null field. The fields are set once and never
 * change, while the views stay owned by the hierarchy they sit in.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh, because bind passes the root, cast to SwipeRefreshLayout, for
   * both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnLoadMoreTransactions;

  @NonNull
  public final TextView emptyInvoices;

  @NonNull
  public final TextView emptyPayments;

  @NonNull
  public final TextView emptyTransactions;

  @NonNull
  public final RecyclerView recyclerInvoices;

  @NonNull
  public final RecyclerView recyclerPayments;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout txSummary;

  @NonNull
  public final TextView txTotalCharged;

  @NonNull
  public final TextView txTotalPaid;

  @NonNull
  public final TextView txTotalUnpaid;

  private FragmentPaymentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView btnLoadMoreTransactions, @NonNull TextView emptyInvoices,
      @NonNull TextView emptyPayments, @NonNull TextView emptyTransactions,
      @NonNull RecyclerView recyclerInvoices, @NonNull RecyclerView recyclerPayments,
      @NonNull RecyclerView recyclerTransactions, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout txSummary, @NonNull TextView txTotalCharged,
      @NonNull TextView txTotalPaid, @NonNull TextView txTotalUnpaid) {
    this.rootView = rootView;
    this.btnLoadMoreTransactions = btnLoadMoreTransactions;
    this.emptyInvoices = emptyInvoices;
    this.emptyPayments = emptyPayments;
    this.emptyTransactions = emptyTransactions;
    this.recyclerInvoices = recyclerInvoices;
    this.recyclerPayments = recyclerPayments;
    this.recyclerTransactions = recyclerTransactions;
    this.swipeRefresh = swipeRefresh;
    this.txSummary = txSummary;
    this.txTotalCharged = txTotalCharged;
    this.txTotalPaid = txTotalPaid;
    this.txTotalUnpaid = txTotalUnpaid;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeRefreshLayout, so callers can reach refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so parent is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id. For example, if emptyPayments is missing, id holds
   * R.id.emptyPayments on leaving the block, and the two views found before it are dropped.
   */
  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnLoadMoreTransactions;
      // The result type is inferred from the variable, so a view with this id that is not a
      // TextView throws ClassCastException here instead of yielding null.
      TextView btnLoadMoreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreTransactions == null) {
        break missingId;
      }

      id = R.id.emptyInvoices;
      TextView emptyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (emptyInvoices == null) {
        break missingId;
      }

      id = R.id.emptyPayments;
      TextView emptyPayments = ViewBindings.findChildViewById(rootView, id);
      if (emptyPayments == null) {
        break missingId;
      }

      id = R.id.emptyTransactions;
      TextView emptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransactions == null) {
        break missingId;
      }

      id = R.id.recyclerInvoices;
      RecyclerView recyclerInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInvoices == null) {
        break missingId;
      }

      id = R.id.recyclerPayments;
      RecyclerView recyclerPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayments == null) {
        break missingId;
      }

      id = R.id.recyclerTransactions;
      RecyclerView recyclerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransactions == null) {
        break missingId;
      }

      // No lookup is needed, since the root itself is the refresh layout. Because this cast
      // follows seven lookups, a missing earlier child is reported before a wrong root type, which
      // would throw ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txSummary;
      LinearLayout txSummary = ViewBindings.findChildViewById(rootView, id);
      if (txSummary == null) {
        break missingId;
      }

      id = R.id.txTotalCharged;
      TextView txTotalCharged = ViewBindings.findChildViewById(rootView, id);
      if (txTotalCharged == null) {
        break missingId;
      }

      id = R.id.txTotalPaid;
      TextView txTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (txTotalPaid == null) {
        break missingId;
      }

      id = R.id.txTotalUnpaid;
      TextView txTotalUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (txTotalUnpaid == null) {
        break missingId;
      }

      return new FragmentPaymentsBinding((SwipeRefreshLayout) rootView, btnLoadMoreTransactions,
          emptyInvoices, emptyPayments, emptyTransactions, recyclerInvoices, recyclerPayments,
          recyclerTransactions, swipeRefresh, txSummary, txTotalCharged, txTotalPaid, txTotalUnpaid);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/entry
    // name, such as one ending in id/emptyPayments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
