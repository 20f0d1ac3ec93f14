/*
 * Wraps an ok flag with an optional transaction list, summary and paging metadata.
 */
package com.evdelia.clientportal.data.models

data class TransactionsResponse(
    val ok: Boolean = false,
    val transactions: List<TransactionItem>? = null,
    val summary: TransactionsSummary? = null,
    val meta: TransactionsMeta? = null
)
