/*
 * Keeps four user settings in a Preferences DataStore and exposes them as flows. Each flow reads
 * the same data stream, turns a read IOException into empty preferences and maps its key to a
 * default when nothing is stored. Each suspend setter writes one key inside edit, and the matching
 * flow then emits the new value.
 */
package com.obvara.sakuracards.preferences

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class PreferencesManager(val context: Context) {

    /**
     * The delegate ties this DataStore to the file named "user_preferences"; every flow and setter
     * below reads or writes through it.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

    /**
     * The stored name is the string argument, not the Kotlin name, so THEME is saved under
     * "Light"; the key's type fixes the value type.
     */
    object PreferencesKeys {
        val ONBOARDING = booleanPreferencesKey("onboarding")
        var REVIEWS = intPreferencesKey("review_count")
        val ADVIEW = booleanPreferencesKey("remove_ads")
        val THEME = stringPreferencesKey("Light")
    }

    //Onboarding
    val onBoarding: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.d("Onboarding", "Error reading preferences", exception)
                // Emitting empty preferences makes the map below return the default, true, instead
                // of ending the flow with an error.
                emit(emptyPreferences())
            } else {
                // Errors other than IOException still reach the collector.
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.ONBOARDING] ?: true
        }

    //Review count
    val reviewCount: Flow<Int> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.d("ReviewCount", "Error reading preferences", exception)
                // With empty preferences the count reads 0 until reviewCount(Int) has stored a
                // value.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.REVIEWS] ?: 0
        }

    //RemoveAds
    val adsShow: Flow<Boolean> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.d("AdsShow", "Error reading preferences", exception)
                // A missing or unreadable value makes adsShow read true.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.ADVIEW] ?: true
        }

    //Theme
    val themePreference: Flow<String> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.d("Theme", "Error reading preferences", exception)
                // With no stored theme, or after a read error, the flow yields "Light".
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            preferences[PreferencesKeys.THEME] ?: "Light"
        }

    /**
     * Replaces the stored count rather than adding to it, so to go from 3 to 4 a caller must pass
     * 4.
     */
    suspend fun reviewCount(count: Int) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.REVIEWS] = count
        }
    }

    /**
     * Stores the flag that adsShow emits; until this is called it reads true.
     */
    suspend fun adsPreferences(showAds: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.ADVIEW] = showAds
        }
    }


    /**
     * Stores the flag that onBoarding emits; until this is called it reads true.
     */
    suspend fun onBoarding(showOnboarding: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.ONBOARDING] = showOnboarding
        }
    }

    /**
     * Any string is stored as given; themePreference emits it in place of "Light".
     */
    suspend fun themePreference(theme: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.THEME] = theme
        }
    }
}
