/*
 * Stores a login session (token, display name, username) in a preferences DataStore and exposes
 * each value as a Flow. saveSession writes all three keys in one edit, so collectors see them
 * change together. Each flow reads null before any save or after clear.
 */
package com.evdelia.clientportal.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's one preferences file; the session keys below live in it. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "session")

class TokenManager(private val context: Context) {

    // Each flow emits again whenever anything in the store changes, and yields null while its key
    // is absent.
    val token: Flow<String?> = context.dataStore.data.map { it[TOKEN_KEY] }
    val userName: Flow<String?> = context.dataStore.data.map { it[USER_NAME_KEY] }
    val userUsername: Flow<String?> = context.dataStore.data.map { it[USER_USERNAME_KEY] }

    suspend fun saveSession(token: String, name: String, username: String) {
        context.dataStore.edit { prefs ->
            prefs[TOKEN_KEY] = token
            prefs[USER_NAME_KEY] = name
            prefs[USER_USERNAME_KEY] = username
        }
    }

    suspend fun clear() {
        // This removes every key in the "session" file, not only the three below.
        context.dataStore.edit { it.clear() }
    }

    companion object {
        /**
         * These strings are the names stored on disk, so renaming one makes earlier saved values
         * unreadable.
         */
        internal val TOKEN_KEY = stringPreferencesKey("auth_token")
        internal val USER_NAME_KEY = stringPreferencesKey("user_name")
        internal val USER_USERNAME_KEY = stringPreferencesKey("user_username")
    }
}
