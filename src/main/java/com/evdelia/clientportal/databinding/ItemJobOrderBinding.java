/*
 * Holds the six text views of the item_job_order layout under a CardView root as typed, non-null
 * final fields. Both inflate overloads inflate the layout and call bind. bind finds every id
 * before calling the constructor, so an instance exists only when the full set of views is
 * present, and its fields are fixed from then on.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

public final class ItemJobOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView priorityBadge;

  @NonNull
  public final TextView referenceNo;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView statusBadge;

  /**
   * Only bind calls this constructor, after checking that every argument was found.
   */
  private ItemJobOrderBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull TextView priorityBadge, @NonNull TextView referenceNo,
      @NonNull TextView serviceType, @NonNull TextView statusBadge) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.priorityBadge = priorityBadge;
    this.referenceNo = referenceNo;
    this.serviceType = serviceType;
    this.statusBadge = statusBadge;
  }

  /**
   * Returns the CardView root with its concrete type, narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without container layout params and unattached.
   */
  @NonNull
  public static ItemJobOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the returned view is always the item
    // root, never the parent.
    View root = inflater.inflate(R.layout.item_job_order, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must be a TextView. For example, if priorityBadge is missing, the lookup stops
   * with id equal to R.id.priorityBadge, and date and description are discarded.
   */
  @NonNull
  public static ItemJobOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.priorityBadge;
      TextView priorityBadge = ViewBindings.findChildViewById(rootView, id);
      if (priorityBadge == null) {
        break missingId;
      }

      id = R.id.referenceNo;
      TextView referenceNo = ViewBindings.findChildViewById(rootView, id);
      if (referenceNo == null) {
        break missingId;
      }

      id = R.id.serviceType;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      TextView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after all six
      // lookups succeed.
      return new ItemJobOrderBinding((CardView) rootView, date, description, priorityBadge,
          referenceNo, serviceType, statusBadge);
    }
    // The failing id is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
