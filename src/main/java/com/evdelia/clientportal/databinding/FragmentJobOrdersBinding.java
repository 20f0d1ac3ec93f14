/*
 * Binds the fragment_job_orders layout, whose root is a SwipeRefreshLayout holding two buttons, an
 * empty-state label, a description field, a card, a RecyclerView and two spinners. The inflate
 * methods build the tree and hand the root to bind. bind looks up the eight children by ID, uses
 * the root itself for swipeRefresh, and only then constructs the binding, so every field is
 * non-null. Callers attach getRoot() and drive the list, form and refresh gesture through the
 * fields.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

public final class FragmentJobOrdersBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument to SwipeRefreshLayout, so it must be given the
   * layout's root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnSubmitOrder;

  @NonNull
  public final Button btnToggleForm;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final CardView formCard;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final Spinner spinnerPriority;

  @NonNull
  public final Spinner spinnerServiceType;

  /**
   * This field holds the same object as rootView, because bind assigns the root here rather than
   * looking up a child. Refresh listeners set through swipeRefresh or through getRoot() act on one
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentJobOrdersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnSubmitOrder, @NonNull Button btnToggleForm, @NonNull TextView emptyMessage,
      @NonNull EditText etDescription, @NonNull CardView formCard,
      @NonNull RecyclerView recyclerOrders, @NonNull Spinner spinnerPriority,
      @NonNull Spinner spinnerServiceType, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnSubmitOrder = btnSubmitOrder;
    this.btnToggleForm = btnToggleForm;
    this.emptyMessage = emptyMessage;
    this.etDescription = etDescription;
    this.formCard = formCard;
    this.recyclerOrders = recyclerOrders;
    this.spinnerPriority = spinnerPriority;
    this.spinnerServiceType = spinnerServiceType;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching. The fragment's container is not used to size the
    // root in this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. When attachToParent is true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_job_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out before the return, leaving id on that child. IDs are checked in
    // text order, so if both btnToggleForm and formCard are missing, btnToggleForm is the one
    // reported.
    missingId: {
      id = R.id.btnSubmitOrder;
      Button btnSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrder == null) {
        break missingId;
      }

      id = R.id.btnToggleForm;
      Button btnToggleForm = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleForm == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.formCard;
      CardView formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }

      id = R.id.recyclerOrders;
      RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrders == null) {
        break missingId;
      }

      id = R.id.spinnerPriority;
      Spinner spinnerPriority = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPriority == null) {
        break missingId;
      }

      id = R.id.spinnerServiceType;
      Spinner spinnerServiceType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerServiceType == null) {
        break missingId;
      }

      // swipeRefresh is taken from the root rather than looked up, since findChildViewById
      // searches only below rootView. It cannot trigger the missing-view error, but a root of
      // another class fails this cast with ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root and swipeRefresh refer to the same object. The constructor receives it twice,
      // once for getRoot and once for the named field.
      return new FragmentJobOrdersBinding((SwipeRefreshLayout) rootView, btnSubmitOrder,
          btnToggleForm, emptyMessage, etDescription, formCard, recyclerOrders, spinnerPriority,
          spinnerServiceType, swipeRefresh);
    }
    // id holds the last ID tried, which is the one not found. getResourceName supplies its name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
