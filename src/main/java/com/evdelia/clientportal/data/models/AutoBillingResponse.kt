/*
 * Reply to an auto-billing change, where Gson reads the JSON key auto_billing into autoBilling
 * next to the ok flag and an optional message.
 */
package com.evdelia.clientportal.data.models

import com.google.gson.annotations.SerializedName

data class AutoBillingResponse(
    val ok: Boolean,
    @SerializedName("auto_billing")
    val autoBilling: Boolean = true,
    val message: String? = null
)
