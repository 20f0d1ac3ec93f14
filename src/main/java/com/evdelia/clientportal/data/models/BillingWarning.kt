/*
 * Billing warning holding a day count, a date string and a nullable simulated flag that defaults
 * to false.
 */
package com.evdelia.clientportal.data.models

data class BillingWarning(
    val days: Int,
    val date: String,
    val simulated: Boolean? = false
)
