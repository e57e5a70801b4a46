package com.norderia.photoselling.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.norderia.photoselling.model.User

/**
 * The application: keeps the signed-in session (token and user) in SharedPreferences, so the
 * splash can route on it at the next start.
 */
class AppClass : Application() {

    private val prefs: SharedPreferences
        get() = getSharedPreferences(PREFS_SESSION, Context.MODE_PRIVATE)

    /**
     * Empty, never null, before sign-in: ApiClient sends it on every request, the sign-in calls
     * included.
     */
    val token: String?
        get() = prefs.getString(KEY_TOKEN, "")

    /**
     * Stored as Gson JSON. Setting null removes the key, so the next read gives null again.
     */
    var user: User?
        get() = prefs.getString(KEY_USER, null)?.let { Gson().fromJson(it, User::class.java) }
        set(value) = prefs.edit().putString(KEY_USER, value?.let { Gson().toJson(it) }).apply()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun saveUserData(token: String?, user: User?) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
        this.user = user
    }

    /**
     * Removes the token and the user together. Afterwards token reads as empty and user as null.
     */
    fun clearData() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val PREFS_SESSION = "session"
        private const val KEY_TOKEN = "token"
        private const val KEY_USER = "user"

        /**
         * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: AppClass
            private set
    }
}
