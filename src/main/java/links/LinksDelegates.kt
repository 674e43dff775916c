package links

import app.tokeninfo.links.LinksGroupDelegateInit
import app.tokeninfo.links.LinksGroupInflater
import app.tokeninfo.links.LinksGroupItemMatcher
import app.tokeninfo.links.ParentViewGroupFactory
import app.tokeninfo.links.TokenInfoLinksGroupItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenInfoLinksGroupBinding

/** The token's links as chips; a tap reports the chip's id to [onChipClick]. */
fun generateLinksDelegate(onChipClick: (Int) -> Unit): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<TokenInfoLinksGroupItem, Any, ItemTokenInfoLinksGroupBinding>(
        LinksGroupInflater,
        LinksGroupItemMatcher(),
        ParentViewGroupFactory,
        LinksGroupDelegateInit(onChipClick)
    )
