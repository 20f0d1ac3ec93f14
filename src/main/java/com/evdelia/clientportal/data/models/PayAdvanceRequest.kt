/*
 * Serializes a required amount; unlike in PayRequest, this amount cannot be null.
 */
package com.evdelia.clientportal.data.models

data class PayAdvanceRequest(
    val amount: Double
)
