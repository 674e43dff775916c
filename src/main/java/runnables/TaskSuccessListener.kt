package runnables

import com.google.android.gms.tasks.OnSuccessListener

/** Runs [block] with a task's result once the task succeeds. */
class TaskSuccessListener<T>(private val block: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = block(result)
}
