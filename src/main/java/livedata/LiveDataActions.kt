package livedata

import androidx.lifecycle.MutableLiveData

/** Hands [action] to the screen observing this (on the main thread or later from another). */
fun <T> MutableLiveData<T>.emitAction(action: T) = postValue(action)
