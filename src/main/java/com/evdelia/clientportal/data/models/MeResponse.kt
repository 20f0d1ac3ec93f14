/*
 * Holds a reply with an ok flag, an optional UserInfo and an optional message.
 */
package com.evdelia.clientportal.data.models

data class MeResponse(
    val ok: Boolean,
    val user: UserInfo? = null,
    val message: String? = null
)
