/*
 * User profile record read from JSON, where the snake_case key account_id fills accountId; fields
 * after username may be null.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class UserInfo(
    val id: Int,
    val name: String,
    val username: String,

    @SerializedName("account_id")
    val accountId: String? = null,

    val contact: String? = null,
    val address: String? = null,
    val status: String? = null
)
