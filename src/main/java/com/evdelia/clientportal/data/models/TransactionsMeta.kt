/*
 * Paging details with snake_case keys mapped; defaults give page 1 of 1, zero total, 30 per page.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class TransactionsMeta(
    @SerializedName("current_page") val currentPage: Int = 1,
    @SerializedName("last_page") val lastPage: Int = 1,
    val total: Int = 0,
    @SerializedName("per_page") val perPage: Int = 30
)
