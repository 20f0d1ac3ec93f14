package com.evdelia.clientportal.data.models

/** Generic `{ ok, message }` response. */
data class SimpleResponse(val ok: Boolean, val message: String? = null)
