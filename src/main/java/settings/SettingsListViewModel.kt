package settings

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.base.BaseViewModel

/**
 * Base of the menu-list dialogs (backup): [items] are shown once, a tap gives the row's position.
 */
abstract class SettingsListViewModel(protected val application: Application) : BaseViewModel() {
    var items: List<Any> = emptyList()

    open fun onItemClicked(activity: FragmentActivity, index: Int) = Unit

    fun showCountdown(activity: FragmentActivity, index: Int) = onItemClicked(activity, index)
}
