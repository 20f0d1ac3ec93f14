package com.evdelia.clientportal.data.models

// ── Due Date Warning ──
data class DueWarning(
    val level: String,
    val days: Int
)
