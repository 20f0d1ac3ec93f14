/*
 * Holds the reply to an update check: only updateAvailable has a non-null type, while the version
 * fields, changelog, forceUpdate flag and download URL are nullable and may be absent.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class CheckUpdateResponse(
    @SerializedName("update_available") val updateAvailable: Boolean,
    @SerializedName("latest_version_code") val latestVersionCode: Int?,
    @SerializedName("latest_version_name") val latestVersionName: String?,
    val changelog: String?,
    @SerializedName("force_update") val forceUpdate: Boolean?,
    @SerializedName("download_url") val downloadUrl: String?
)
