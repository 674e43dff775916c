package settingsdelegates

import app.common.ext.ViewGroupInflater
import listdelegate.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.delegates.ActivityActionBinder
import ui.delegates.CellSettingBindingInflater
import ui.delegates.DefaultNftFactory
import ui.delegates.SettingItemMatcher
import ui.delegates.SettingItem
import ui.delegates.SettingNoBackupBindingInflater

/** The delegate of the action rows ([SettingItem]); a tap gives the row's id to [onActivityActionClick]. */
fun buildActivityRowsConfig(
    onActivityActionClick: (Int) -> Unit,
): AdapterDelegate<List<Any>> = BindingAdapterDelegate<SettingItem, Any, _>(
    CellSettingBindingInflater,
    SettingItemMatcher(),
    ActivityActionBinder(onActivityActionClick),
    ViewGroupInflater,
)

/** The delegate of the not-backed-up row ([DefaultNftFactory]); a tap goes to [onItemClicked]. */
fun buildTxItemsConfig(
    onItemClicked: () -> Unit,
): AdapterDelegate<List<Any>> = BindingAdapterDelegate<DefaultNftFactory, Any, _>(
    SettingNoBackupBindingInflater,
    { item, _, _ -> item is DefaultNftFactory },
    { itemView.setOnClickListener { onItemClicked() } },
    ViewGroupInflater,
)
