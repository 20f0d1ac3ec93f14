package com.evdelia.clientportal.data.models

/**
 * invoices may be null even when the call succeeds.
 */
data class InvoicesResponse(
    val invoices: List<InvoiceItem>? = null
)
