package extensions

import androidx.lifecycle.MutableLiveData

/** Gives the LiveData [value] to start from, so that readers never see it empty. */
fun <T> MutableLiveData<T>.withDefault(value: T): MutableLiveData<T> = apply { setValue(value) }
