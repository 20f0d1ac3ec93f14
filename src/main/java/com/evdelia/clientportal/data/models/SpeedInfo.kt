/*
 * Holds download, upload and profile strings, each null unless given.
 */
package com.evdelia.clientportal.data.models

data class SpeedInfo(
    val download: String? = null,
    val upload: String? = null,
    val profile: String? = null
)
