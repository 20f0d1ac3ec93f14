/*
 * Request body with a single flag that turns automatic billing on or off.
 */
package com.evdelia.clientportal.data.models

data class AutoBillingRequest(
    val enabled: Boolean
)
