/*
 * Creation reply: an ok flag, plus a message and an OrderRef that both default to null.
 */
package com.evdelia.clientportal.data.models

data class CreateJobOrderResponse(
    val ok: Boolean,
    val message: String? = null,
    val order: OrderRef? = null,
)
