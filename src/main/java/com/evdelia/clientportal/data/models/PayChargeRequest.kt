/*
 * Serializes a single charge_id key that identifies the charge to pay.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class PayChargeRequest(
    @SerializedName("charge_id") val chargeId: Int
)
