/*
 * Pairs an order's numeric id with its reference_no string from JSON.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class OrderRef(
    val id: Int,
    @SerializedName("reference_no") val referenceNo: String
)
