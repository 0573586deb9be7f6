package com.ralvador.kbo.keyboard.utils

import android.content.Context

/**
 * Reads what the Flutter app stores with its shared-preferences plugin: keys prefixed "flutter.",
 * in the preferences file "FlutterSharedPreferences", whole numbers as Long.
 */
object SPUtils {
    private const val PREFERENCES_NAME = "FlutterSharedPreferences"

    var token: String = ""
    var skinType: Long = 0L

    fun getString(context: Context, key: String, default: String): String {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(key, default) ?: default
    }

    fun getLong(context: Context, key: String, default: Long): Long {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getLong(key, default)
    }
}
