package livedata

import androidx.lifecycle.LiveData

/** LiveData that holds no value and never emits one. */
class EmptyLiveData<T> private constructor() : LiveData<T>() {
    companion object {
        fun <T> create(): LiveData<T> = EmptyLiveData()
    }
}
