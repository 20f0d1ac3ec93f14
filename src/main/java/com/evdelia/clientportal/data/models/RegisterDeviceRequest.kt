/*
 * Carries device, app build and optional user details for registering a device; each property is
 * sent under a snake_case JSON key, with packageName under package.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only the device ID, package and version fields are non-null; the device and user fields accept
 * null.
 */
data class RegisterDeviceRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("package") val packageName: String,
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("version_name") val versionName: String,
    @SerializedName("device_model") val deviceModel: String?,
    @SerializedName("device_brand") val deviceBrand: String?,
    @SerializedName("os_version") val osVersion: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("user_role") val userRole: String?,
    @SerializedName("user_id") val userId: Int?
)
