/*
 * Request body for a job order: service type, description and priority are required, and the
 * preferred date and time default to null.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class CreateJobOrderRequest(
    @SerializedName("service_type") val serviceType: String,
    val description: String,
    val priority: String,
    @SerializedName("preferred_date") val preferredDate: String? = null,
    @SerializedName("preferred_time") val preferredTime: String? = null,
)
