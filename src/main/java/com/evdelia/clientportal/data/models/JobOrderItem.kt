package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * A service request as listed by client/job-orders; labels are the server's display texts.
 */
data class JobOrderItem(
    val id: Int,
    @SerializedName("reference_no") val referenceNo: String? = null,
    @SerializedName("service_label") val serviceLabel: String? = null,
    val description: String? = null,
    val status: String? = null,
    @SerializedName("status_label") val statusLabel: String? = null,
    val priority: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
