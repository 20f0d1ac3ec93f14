/*
 * Gives callers typed fields for the views of the dialog_logout_confirm layout. The inflate
 * methods build the view tree and pass its root to bind, or bind can be called on a tree that is
 * already inflated. bind checks every required child before the private constructor stores them,
 * so no field of a built instance is null.
 */
package com.evdelia.clientportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

public final class DialogLogoutConfirmBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to FrameLayout, so that view must be the layout's own
   * root and not one of its children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLogoutCancel;

  @NonNull
  public final TextView btnLogoutConfirm;

  @NonNull
  public final LinearLayout logoutCard;

  private DialogLogoutConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLogoutCancel, @NonNull TextView btnLogoutConfirm,
      @NonNull LinearLayout logoutCard) {
    this.rootView = rootView;
    this.btnLogoutCancel = btnLogoutCancel;
    this.btnLogoutConfirm = btnLogoutConfirm;
    this.logoutCard = logoutCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the root take layout params from parent
    // without attaching it. Attaching is done just below only on request, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnLogoutCancel;
      TextView btnLogoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutCancel == null) {
        break missingId;
      }

      id = R.id.btnLogoutConfirm;
      TextView btnLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.logoutCard;
      LinearLayout logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      return new DialogLogoutConfirmBinding((FrameLayout) rootView, btnLogoutCancel,
          btnLogoutConfirm, logoutCard);
    }
    // Control only reaches this point through a break, and id still holds the ID whose lookup came
    // back null. getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
