/*
 * Static, Java-callable helpers over the default SharedPreferences: strings and booleans are
 * written as they are, other objects go through one Gson instance to a JSON string and back, and
 * every write is applied asynchronously.
 */
package preferences

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Small values kept between runs in the app's default shared preferences; objects are stored as JSON.
 */
object PreferenceStore {
    private val gson = Gson()

    /**
     * Every public method accepts a null context, but passing one throws NullPointerException
     * here.
     */
    private fun preferences(context: Context?) = PreferenceManager.getDefaultSharedPreferences(context!!)

    @JvmStatic
    fun put(context: Context?, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun setBoolean(context: Context?, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putObject(context: Context?, key: String, value: Any?) {
        put(context, key, gson.toJson(value))
    }

    /**
     * Gives null when the key holds no string; a stored JSON null also reads back as null.
     */
    @JvmStatic
    fun <T> getObject(context: Context?, key: String, type: Class<T>): T? =
        preferences(context).getString(key, null)?.let { gson.fromJson(it, type) }

    /**
     * For generic types, such as a list of a model, which a Class cannot express.
     */
    @JvmStatic
    fun getObject(context: Context?, key: String, type: Type): Any? =
        preferences(context).getString(key, null)?.let { gson.fromJson<Any>(it, type) }

    @JvmStatic
    fun remove(context: Context?, key: String) {
        preferences(context).edit().remove(key).apply()
    }
}
