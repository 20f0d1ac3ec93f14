/*
 * Optional GCash number and name, nested in dashboard and GCash update responses.
 */
package com.evdelia.clientportal.data.models

data class GcashInfo(
    val number: String? = null,
    val name: String? = null
)
