package app.events

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.appearance.AppTheme
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Source of app theme changes that can be bound to an activity and set by the user under a
 * lifecycle owner.
 */
interface EventSource {

    /**
     * The shared flow of resolved themes.
     */
    val events: MutableSharedFlow<AppTheme>

    /**
     * Attaches the event source to the given activity.
     */
    fun attach(activity: Activity)

    fun observe(theme: AppTheme, owner: FragmentActivity)
}
