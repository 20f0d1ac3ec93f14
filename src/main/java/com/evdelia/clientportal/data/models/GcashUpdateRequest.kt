package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

// ── GCash Update Request/Response ──
data class GcashUpdateRequest(
    @SerializedName("gcash_number") val gcashNumber: String,
    @SerializedName("gcash_name") val gcashName: String
)
