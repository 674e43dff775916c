package settings

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.databinding.ItemSettingsInfoBinding

/** A text-only info row ([InfoSettingsItem]). */
fun generateSettingsDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<InfoSettingsItem, Any, ItemSettingsInfoBinding>(
        InfoBindingInflater,
        InfoItemMatcher(),
        block = InfoItemDelegateInit
    )
