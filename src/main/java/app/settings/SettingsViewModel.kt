/*
 * Holds the state that settings screens observe: a read-only row list, a seconds LiveData used as
 * a redraw signal, and a warning message, plus callbacks that do nothing by default.
 */
package app.settings

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import settings.SettingItem

abstract class SettingsViewModel(protected val app: Application) : BaseViewModel() {
    /**
     * items is this same list object, so rows a subclass adds here are seen through items.
     */
    protected val pendingItems = ArrayList<Any>()
    val items: List<Any> = pendingItems
    protected val mutableSecondsLeft = MutableLiveData(0)
    val secondsLeft = mutableSecondsLeft
    protected val mutableWarning = MutableLiveData(SettingWarningMessage())
    val warning = mutableWarning
    open fun showCountdown(
        activity: FragmentActivity,
        time: Int,
    ) = Unit

    open fun onItemSelected(item: SettingItem) = Unit

    open fun onToggleChanged(
        type: Int,
        switch: Boolean,
    ) = Unit

    data class SettingWarningMessage(val text: String?=null, val secondsLeft: Int?=null, val secondsTotal: Int=0)
}
