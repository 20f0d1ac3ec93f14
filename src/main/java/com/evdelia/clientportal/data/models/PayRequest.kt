/*
 * Request body whose amount is null when the caller passes none.
 */
package com.evdelia.clientportal.data.models

data class PayRequest(
    val amount: Double? = null
)
