package livedata

import androidx.lifecycle.MutableLiveData

object LiveDataPublisher {

    /** Hands [value] to the observers of [data], from the main thread or any other. */
    @JvmStatic
    fun <T> publish(data: MutableLiveData<T>, value: T) = data.postValue(value)
}
