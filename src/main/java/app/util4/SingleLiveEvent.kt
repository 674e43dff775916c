package app.util4

import android.os.Looper
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MutableLiveData that hands each set value to observers only once:
 * the first dispatch after a set consumes the pending flag.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val dispatcher: (T) -> Unit = { value ->
            // Deliver only while a value is pending and consume it
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }

        super.observe(owner, Observer {
            dispatcher(it)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Mark the new value as pending before dispatching it
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event with no value, from any thread. */
    @AnyThread
    fun call() = setValueSafely()

    @AnyThread
    fun setValueSafely() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(null)
        } else {
            postValue(null)
        }
    }
}
