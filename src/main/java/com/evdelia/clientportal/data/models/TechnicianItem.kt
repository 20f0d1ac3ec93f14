/*
 * Carries one nullable technician name, which defaults to null.
 */
package com.evdelia.clientportal.data.models

data class TechnicianItem(
    val name: String? = null
)
