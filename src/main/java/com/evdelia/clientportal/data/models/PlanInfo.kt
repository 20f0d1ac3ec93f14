/*
 * A plan's name and price, both required and non-null.
 */
package com.evdelia.clientportal.data.models

data class PlanInfo(
    val name: String,
    val price: Double
)
