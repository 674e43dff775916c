/*
 * Executor that runs submitted work in the fragment's lifecycle coroutine scope.
 */
package app.ledger.bluetooth

import androidx.lifecycle.lifecycleScope
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

class MainThreadExecutor(private val fragment: BluetoothCheckFragment) : Executor {
    override fun execute(runnable: Runnable) {
        // lifecycleScope dispatches to the main thread. Work submitted after the fragment is
        // destroyed is cancelled and never runs.
        fragment.lifecycleScope.launch { runnable.run() }
    }
}
