package com.evdelia.clientportal.data.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.evdelia.clientportal.BuildConfig
import com.evdelia.clientportal.data.models.CheckUpdateRequest
import com.evdelia.clientportal.data.models.CheckUpdateResponse
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Asks app/check-update through [check] whether a newer build exists and, if so, offers it in a
 * dialog. [checkForUpdate]'s callback means "go on into the app": it runs when there is no update,
 * when the check fails, and on Later; a forced update never calls it.
 */
class AppUpdateManager(
    private val activity: Activity,
    private val check: suspend (CheckUpdateRequest) -> Response<CheckUpdateResponse>
) {

    /**
     * The callback means "go on into the app". It runs when there is no update, when the check
     * fails or on Later, and never for a forced update.
     */
    suspend fun checkForUpdate(onContinue: () -> Unit) {
        val info = try {
            val response = check(CheckUpdateRequest(BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE))
            if (response.isSuccessful) response.body() else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("AppUpdateManager", "Update check failed: ${e.message}")
            null
        }
        // A null info covers a non-2xx answer, an empty body and a thrown error, and each of them
        // lets the app go on.
        if (info == null || !info.updateAvailable) onContinue() else showUpdateDialog(info, onContinue)
    }

    private fun showUpdateDialog(info: CheckUpdateResponse, onContinue: () -> Unit) {
        // A finishing activity gets no dialog and no onContinue, so the caller goes no further.
        if (activity.isFinishing) return
        // A missing forceUpdate counts as optional.
        val forced = info.forceUpdate == true
        val message = listOfNotNull(
            info.latestVersionName?.let { "Version $it is available." },
            info.changelog?.takeIf { it.isNotBlank() }
        ).joinToString("\n\n")
        // The dialog is not cancellable, so Back cannot close it. Update only opens downloadUrl
        // (nothing if it is null) and never calls onContinue.
        val builder = AlertDialog.Builder(activity)
            .setTitle(if (forced) "Update required" else "Update available")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Update") { _, _ ->
                info.downloadUrl?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        // A forced update has no Later button, so onContinue can never run.
        if (!forced) builder.setNegativeButton("Later") { _, _ -> onContinue() }
        builder.show()
    }
}
