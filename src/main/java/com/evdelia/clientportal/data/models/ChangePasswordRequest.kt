/*
 * Password change body, where Gson writes the current password, the new password and its repeated
 * confirmation under their snake_case keys.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_confirmation")
    val newPasswordConfirmation: String
)
