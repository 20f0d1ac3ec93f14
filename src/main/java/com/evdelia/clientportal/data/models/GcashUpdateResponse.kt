/*
 * Carries the GCash update's ok flag, with an optional message and GCash details that default to
 * null.
 */
package com.evdelia.clientportal.data.models

data class GcashUpdateResponse(
    val ok: Boolean,
    val message: String? = null,
    val gcash: GcashInfo? = null
)
