/*
 * Builds a fixed list of two rows for external NFT marketplaces when the view model is created.
 * Each row has a localized title, an untinted logo and a details arrow tinted with the theme's
 * gray text-icon color. The navigation factory is kept alongside the list to open whichever row is
 * chosen.
 */
package app.nft

import android.app.Application
import app.base.BaseViewModel
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.nav.NavigationFactory
import io.lanrerex.android.R
import ui.delegates.ActionListItem

/**
 * View model for NFT marketplace links to various marketplaces.
 */
class NftMarketplaceLinks(application: Application, dataSource: NavigationFactory) : BaseViewModel() {

    /** Makes the destination each link opens (the in-app browser). */
    val dataSource: NavigationFactory = dataSource
    /**
     * Assigned once in init and never reassigned, so a theme change after construction does not
     * re-tint these drawables.
     */
    val links: List<ActionListItem>

    init {
        // Ids 0 and 1 match list order, so a row's id equals its index in links.
        val openSeaLink = ActionListItem(
            id = 0,
            title = application.getString(R.string.text_opensea),
            iconDrawable = application.getTintedDrawable(
                id = R.drawable.logo_opensea,
                tintColor = null,
            ),
            arrowDrawable = application.getTintedDrawable(
                id = R.drawable.ic_arrow_details_link_24,
                tintColor = application.resolveThemeColor(R.attr.text_icons_gray_500),
            ),
        )
        val raribleLink = ActionListItem(
            id = 1,
            title = application.getString(R.string.text_rarible),
            iconDrawable = application.getTintedDrawable(
                id = R.drawable.logo_rarible,
                tintColor = null,
            ),
            arrowDrawable = application.getTintedDrawable(
                id = R.drawable.ic_arrow_details_link_24,
                tintColor = application.resolveThemeColor(R.attr.text_icons_gray_500),
            ),
        )
        // The order given here is the order the rows appear in.
        links = listOf(openSeaLink, raribleLink)
    }

}
