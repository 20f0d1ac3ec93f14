/*
 * Sends a package name and an integer version code under the JSON keys package and version_code.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class CheckUpdateRequest(
    @SerializedName("package") val packageName: String,
    @SerializedName("version_code") val versionCode: Int
)
