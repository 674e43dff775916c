package tokeninfo

import android.app.Application
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.fragment.TokenGroupItem
import app.navigation3.ShowcaseDirection
import app.navigation3.ToPelvaVioDirections
import app.network.NetworkConfig
import app.tokendetails.TokenDetailsAboutItem
import app.tokeninfo.links.TokenInfoLinksGroupItem
import app.util4.BrowserLauncher
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import settings.InfoSettingsItem
import tokendetails2.UnsafeTokenShowcase
import ui.cells.AddressItem
import ui.cells.ChipItem

/**
 * The token info sheet (TokenInfoDialog), from the "details" and "token" arguments of
 * ToTokenInfoAction: the token's header, its description, its safety verdict, its links (site,
 * contract on the explorer, price provider) and its market figures.
 */
class TokenInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    private val details: TokenDetailsData =
        requireNotNull(savedStateHandle.get<TokenDetailsData>("details")) { "Argument details must not be null" }
    private val token: TokenModel =
        requireNotNull(savedStateHandle.get<TokenModel>("token")) { "Argument token must not be null" }

    /** The link chips' targets by their ids. */
    private val urls = mapOf(LINK_SITE to details.siteUrl, LINK_CONTRACT to details.contractUrl, LINK_PROVIDER to details.providerUrl)

    val links: LiveData<List<Any>> = MutableLiveData(buildItems())

    private fun buildItems(): List<Any> = buildList {
        add(
            TokenDetailsAboutItem(
                address = details.address,
                name = application.getString(R.string.title_token_details_about_token, details.name),
                tokenImage = TokenImage(logoUrl = token.imageUrl, address = token.address, shortName = token.code),
                textAppearance = R.style.TextAppearance_LanreRex_H3,
                gravity = Gravity.START,
            )
        )
        details.description?.takeIf { it.isNotBlank() }?.let { add(InfoSettingsItem(it)) }
        // A coin of the network itself has no verdict.
        if (!details.isNative) {
            add(AddressItem(details.safetyState, details.verificationProviderIcons, details.verificationProviderNames.size))
        }
        val chips = urls.filterValues { it != null }.keys.map { id ->
            val title = when (id) {
                LINK_SITE -> application.getString(R.string.text_token_details_website)
                LINK_CONTRACT -> application.getString(
                    R.string.action_token_details_view_on, NetworkConfig.fromChainId(token.chainId).explorerName
                )
                else -> application.getString(R.string.action_token_details_view_on, details.provider?.name.orEmpty())
            }
            TokenGroupItem(id, title, application.getDrawable(R.drawable.ic_arrow_details_link_24))
        }
        if (chips.isNotEmpty()) add(TokenInfoLinksGroupItem(chips))
        // Figures the server doesn't know are left out.
        listOf(
            R.string.title_token_info_market_cap to details.marketCap,
            R.string.title_token_info_day_volume to details.dayVolume,
            R.string.title_token_info_total_supply to details.totalSupply,
            R.string.title_token_info_circulating_supply to details.circulatingSupply,
        ).forEach { (key, value) -> if (value != null) add(ChipItem(application.getString(key), value)) }
    }

    /** The verdict row: an unsafe token's warning opens; every tap is counted. */
    fun onSafetyClick() {
        analytics.track(AnalyticsEvent.SafetyPopupOpened)
        if (details.safetyState == TokenDetailsSafetyState.UNSAFE) {
            navigate(ShowcaseDirection(UnsafeTokenShowcase.buildUnsafeTokenInfo(application)))
        } else {
            // The verified token lists (PelvaVio), those listing this token checked.
            navigate(ToPelvaVioDirections(details.verificationProviderNames.toTypedArray()))
        }
    }

    /** A link chip opens its page; other ids do nothing. */
    fun onItemClick(id: Int) {
        urls[id]?.let { BrowserLauncher.openUrl(application, it) }
    }

    private companion object {
        const val LINK_SITE = 0
        const val LINK_CONTRACT = 1
        const val LINK_PROVIDER = 2
    }
}
