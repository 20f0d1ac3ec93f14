/*
 * Binds the four child views of the item_wifi_ssid layout, whose root is a LinearLayout, to typed
 * fields. Callers either inflate the layout, which then hands the new view to bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id and builds the binding
 * only when all four are found; otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdelia.clientportal.R;

/**
 * A view binding for item_wifi_ssid.xml layout.
 */
public final class ItemWifiSsidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnEditSsid;

    @NonNull
    public final TextView tvWifiBand;

    @NonNull
    public final TextView tvWifiSsid;
    
    @NonNull
    public final LinearLayout wifiBandIcon;

    /**
     * Private so that instances come only from bind, after every required child lookup has
     * succeeded.
     */
    private ItemWifiSsidBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnEditSsid,
            @NonNull TextView tvWifiBand,
            @NonNull TextView tvWifiSsid,
            @NonNull LinearLayout wifiBandIcon) {
        this.rootView = rootView;
        this.btnEditSsid = btnEditSsid;
        this.tvWifiBand = tvWifiBand;
        this.tvWifiSsid = tvWifiSsid;
        this.wifiBandIcon = wifiBandIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWifiSsidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWifiSsidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards;
        // attachToParent true therefore needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_wifi_ssid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWifiSsidBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after the block still knows which lookup
        // failed.
        int id;
        // Leaves the block with the id of the first child view that is missing
        missingId: {
            id = R.id.btnEditSsid;
            ImageView btnEditSsid = ViewBindings.findChildViewById(rootView, id);
            if (btnEditSsid == null) {
                break missingId;
            }
            id = R.id.tvWifiBand;
            TextView tvWifiBand = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiBand == null) {
                break missingId;
            }
            id = R.id.tvWifiSsid;
            TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSsid == null) {
                break missingId;
            }
            id = R.id.wifiBandIcon;
            LinearLayout wifiBandIcon = ViewBindings.findChildViewById(rootView, id);
            if (wifiBandIcon == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so passing a view of another type throws
            // ClassCastException.
            return new ItemWifiSsidBinding((LinearLayout) rootView, btnEditSsid, tvWifiBand, tvWifiSsid, wifiBandIcon);
        }
        // For example, if tvWifiBand is absent, id still holds R.id.tvWifiBand, its resource name
        // goes into the message, and the later ids are never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
