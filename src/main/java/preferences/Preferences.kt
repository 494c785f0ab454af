package preferences

import android.content.Context

/** Reads a value kept under [key] by [putPreference]; null when none is kept. */
fun <T> getPreference(context: Context?, key: String, type: Class<T>): T? = PreferenceStore.getObject(context, key, type)

/** Keeps [value] under [key] between runs. */
fun putPreference(context: Context?, key: String, value: Any?) = PreferenceStore.putObject(context, key, value)
