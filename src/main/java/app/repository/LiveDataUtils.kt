package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * LiveData for the cases where there is nothing to load: it holds null and never changes.
 */
object LiveDataUtils {
    @JvmStatic
    fun <T> absent(): LiveData<T> = MutableLiveData<T>(null)

    @JvmStatic
    fun <T> create(): LiveData<T> = absent()

    @JvmStatic
    fun <T> empty(): LiveData<T> = absent()

    @JvmStatic
    fun <T> emptyLiveData(): LiveData<T> = absent()

    @JvmStatic
    fun <T> absentLiveData(): LiveData<T> = absent()

    @JvmStatic
    fun <T> getAbsentLiveData(): LiveData<T> = absent()

    @JvmStatic
    fun <T> cacheBasedLiveData(): LiveData<T> = absent()
}
