package app.nft

import android.app.Application
import app.base.BaseViewModel
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import com.google.android.gms.internal.play_billing.j0_2
import io.lanrerex.android.R
import marketplace.MarketplaceDataSource
import ui.delegates.ActionListItem

/**
 * View model for NFT marketplace links to various marketplaces.
 */
class NftMarketplaceLinks(application: Application, dataSource: j0_2) : BaseViewModel() {

    /**
     * The constructor parameter is typed as j0_2 but is stored as a MarketplaceDataSource, so
     * whatever is passed in must also be a MarketplaceDataSource.
     */
    val dataSource: MarketplaceDataSource = dataSource
    val links: List<ActionListItem>

    init {
        // Both entries use the same gray-tinted arrow on the right, while the left logos keep
        // their own colours because they are given a null tint.
        val openSeaLink = ActionListItem(
            id = 0,
            title = application.getString(R.string.text_opensea),
            iconLeftDrawable = application.getTintedDrawable(
                resId = R.drawable.logo_opensea,
                tintColor = null,
            ),
            iconRightDrawable = application.getTintedDrawable(
                resId = R.drawable.ic_arrow_details_link_24,
                tintColor = application.resolveThemeColor(R.attr.text_icons_gray_500),
            ),
        )
        val raribleLink = ActionListItem(
            id = 1,
            title = application.getString(R.string.text_rarible),
            iconLeftDrawable = application.getTintedDrawable(
                resId = R.drawable.logo_rarible,
                tintColor = null,
            ),
            iconRightDrawable = application.getTintedDrawable(
                resId = R.drawable.ic_arrow_details_link_24,
                tintColor = application.resolveThemeColor(R.attr.text_icons_gray_500),
            ),
        )
        // The list order fixes the display order, and the ids 0 and 1 are the only thing that
        // tells the two links apart.
        links = listOf(openSeaLink, raribleLink)
    }

}
