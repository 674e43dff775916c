package app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs the action after the delay only once the fragment is at least CREATED; the job is cancelled
 * with the fragment's lifecycle. The delay is timed by the main thread's clock.
 */
fun Fragment.postSafeDelayed(delayMillis: Long, action: Runnable): Job = lifecycleScope.launchWhenCreated {
    withContext(Dispatchers.Main) { delay(delayMillis) }
    action.run()
}

fun Fragment.popBackStack(requestCode: String) {
    // Removes the listener on the activity's manager, so later results for this key are no longer
    // delivered.
    requireActivity().supportFragmentManager.clearFragmentResultListener(requestCode)
}

fun BottomSheetDialogFragment.setBottomSheetResult(
    requestKey: String,
    result: Bundle,
) {
    // Posts on the activity's manager, matching where listenForFragmentResult registers, so the
    // key reaches listeners in other fragments.
    requireActivity().supportFragmentManager.setFragmentResult(requestKey, result)
}

fun BottomSheetDialogFragment.sendEmptyBottomSheetResult(
    requestKey: String,
) {
    setBottomSheetResult(requestKey, Bundle.EMPTY)
}

fun Fragment.listenForFragmentResult(
    requestKey: String,
    listener: FragmentResultListener
) {
    // The listener is tied to this fragment's lifecycle and receives results only while it is at
    // least STARTED.
    requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, this, listener)
}
