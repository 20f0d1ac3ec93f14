package com.evdelia.clientportal.data.models

/**
 * orders may be null even when the call succeeds.
 */
data class JobOrdersResponse(
    val orders: List<JobOrderItem>? = null
)
