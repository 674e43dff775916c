package about

import app.tokendetails.AboutBindingInflater
import app.tokendetails.AboutDelegate
import app.tokendetails.AboutItemMatcher
import app.tokendetails.AboutParentFactory
import app.tokendetails.TokenDetailsAboutItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.feature.token_details.impl.databinding.ItemTokenDetailsAboutBinding

/** The token's header row (logo and title), as on the details screen. */
fun generateAboutDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<TokenDetailsAboutItem, Any, ItemTokenDetailsAboutBinding>(
        AboutBindingInflater,
        AboutItemMatcher,
        AboutParentFactory,
        AboutDelegate
    )
