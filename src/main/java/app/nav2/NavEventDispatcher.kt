/*
 * Routes navigation requests from any thread to the NavController of the nav host fragment inside
 * a bound activity. A call off the main thread is posted to the main looper. On the main thread,
 * dispatch either queues the event in pendingEvents or hands it to handleEvent, depending on
 * whether a controller can be found. handlePending binds the activity and replays the queue on a
 * later main-loop turn. handleEvent turns a NavigateEvent into a navigation, which may include a
 * pop to the tab root or a passcode re-lock, and turns a PopBackEvent into a back-stack pop.
 */
package app.nav2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.tasks5.PostedTask
import app.util4.CrashReporter
import io.lanrerex.android.R
import java.lang.ref.WeakReference

/**
 * Dispatches navigation events to the NavController.
 *
 * Queues events if the NavController is not yet available.
 */
class NavEventDispatcher : NavEventSink {

    /**
     * Holds events that arrived while no NavController could be resolved. Only dispatch adds to
     * it, and handlePending empties it.
     */
    val pendingEvents = mutableListOf<NavEvent>()
    val handler = Handler(Looper.getMainLooper())

    /**
     * Weak, so the dispatcher does not keep a finished activity alive. Once the activity is
     * collected, getNavController returns null and new events queue again.
     */
    var hostRef: WeakReference<FragmentActivity?> = WeakReference(null)

    override fun dispatch(event: NavEvent) {
        // The controller is only touched on the main thread. Other threads post a PostedTask
        // carrying this dispatcher and the event to the main looper, and nothing happens now.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(PostedTask(3, this, event))
            return
        }

        val navController = getNavController()
        // The controller is null when no activity is bound, the activity is gone, or the fragment
        // under main_nav_host_fragment is missing or is not a NavHostFragment.
        if (navController == null) {
            pendingEvents.add(event)
        } else {
            handleEvent(event)
        }
    }

    override fun popBack() = dispatch(NavEvent.PopBackEvent(null, false))

    override fun navigate(directions: NavDirections) = dispatch(NavEvent.NavigateEvent(directions, null, null))

    /**
     * Binds the dispatcher to the activity that hosts the nav graph; events queued before it came
     * are handed on once the activity's own setup has run.
     */
    fun handlePending(activity: FragmentActivity) {
        hostRef = WeakReference(activity)
        // The queue is copied and cleared first, because a replayed event that still finds no
        // controller is added back to pendingEvents. Copying keeps that from changing the list
        // being replayed.
        val events = pendingEvents.toList()
        pendingEvents.clear()
        // Each replayed event goes through dispatch again on a later main-loop turn, not inside
        // this call.
        handler.post { events.forEach(::dispatch) }
    }

    fun getNavController(): NavController? {
        val activity = hostRef.get() ?: return null
        val frag = activity.supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment)
        val navHost = frag as? NavHostFragment
        return navHost?.navController
    }

    fun handleEvent(event: NavEvent) {
        // Unlike dispatch, this method drops the event when there is no controller instead of
        // queuing it.
        val navController = getNavController() ?: return

        when (event) {
            is NavEvent.NavigateEvent -> {
                // Passcode re-lock logic: if navigating away from the unlock screen
                // to a non-unlock destination, re-lock the app.
                val isUnlocking = event.directions.arguments
                    .getBoolean("is_unlock_dest", false)
                // The app re-locks only when the current destination is the unlock screen and the
                // directions do not carry is_unlock_dest = true. A missing argument counts as
                // false.
                val shouldRelock = navController.currentDestination?.id ==
                    R.id.passCodeUnlockFragment && !isUnlocking

                if (shouldRelock) {
                    // The unlock screen is removed first, so the target is reached from the screen
                    // beneath it. The unlock screen is pushed again afterwards.
                    navController.popBackStack()
                }

                // wallet_main_nav_graph triggers the pop to walletsFragment below and also skips
                // the navigate call. That tab therefore ends on walletsFragment itself.
                val isWalletSelector = event.directions.actionId ==
                    R.id.wallet_main_nav_graph

                // Pop back to wallet fragment before navigating to main tabs
                if (event.directions.actionId == R.id.wallet_main_nav_graph ||
                    event.directions.actionId == R.id.history_nav_graph ||
                    event.directions.actionId == R.id.new_swap_nav_graph ||
                    event.directions.actionId == R.id.web3_nav_graph ||
                    event.directions.actionId == R.id.profile_graph
                ) {
                    // Passing false keeps walletsFragment on the stack, so each tab opens on top
                    // of it instead of on whatever screen was showing.
                    navController.popBackStack(R.id.walletsFragment, false)
                }

                if (!isWalletSelector) {
                    // A failed navigate, such as one for an action unknown from the current
                    // destination, is logged and swallowed, so the re-lock step below still runs.
                    runCatching {
                        navController.navigate(
                            event.directions.actionId,
                            event.directions.arguments,
                            event.navOptions,
                            event.extras
                        )
                    }.onFailure { CrashReporter.logThrowable(null, it) }
                }

                // Re-lock after navigating away from passcode screen.
                if (shouldRelock) {
                    val args = Bundle().apply {
                        putBoolean("closeAppOnBack", true)
                        putBoolean("appUnlock", true)
                    }
                    // The unlock screen goes back on top of the destination just reached, with
                    // both flags set in its arguments.
                    navController.navigate(R.id.passCodeUnlockFragment, args, null, null)
                }
            }

            is NavEvent.PopBackEvent -> {
                val popUpToId = event.popUpToId
                if (popUpToId == null) {
                    // With no id, only the top entry is popped. With an id, entries are popped
                    // down to that destination, which is also removed when inclusive is true.
                    navController.popBackStack()
                } else {
                    navController.popBackStack(popUpToId, event.inclusive)
                }
            }
        }
    }
}
