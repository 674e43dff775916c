package mnemonic

import app.adapters.LayoutInflaterProviderAlt
import app.adapters.MnemonicWordBindingInflater
import app.adapters.MnemonicWordDelegateInit
import app.adapters.MnemonicWordItemMatcher
import app.adapters.SeedPhraseWordItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.databinding.ItemMnemonicWordBinding

/**
 * Adapter delegate drawing one numbered mnemonic word cell.
 */
@Suppress("FunctionName")
fun MnemonicWordDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SeedPhraseWordItem, Any, ItemMnemonicWordBinding>(
        MnemonicWordBindingInflater,
        MnemonicWordItemMatcher,
        layoutInflater = LayoutInflaterProviderAlt,
        block = MnemonicWordDelegateInit
    )
