/*
 * Builds the list-row model for an active WalletConnect session from the dApp's metadata, its
 * eip155 chains and a wallet label. Chain strings from every namespace are parsed to numeric ids
 * and kept only when NetworkConfig.ChainLookup2 knows them, and that filtered list picks the
 * network icon. The label comes from formWalletText, which looks the session's value up in
 * WalletsRepository, so mapWc2Connection must run inside a coroutine.
 */
package app.walletconnect.connection

import android.app.Application
import app.common.ext.shortenAddress
import app.network.NetworkConfig
import app.util4.CrashReporter.logException
import app.walletconnect.WcConnectionItem
import app.walletconnect.request.Eip155ValueExtractor
import app.walletconnect.request.SessionNamespaceUtils
import wallets.WalletsRepository
import com.walletconnect.web3.wallet.client.Wallet
import io.lanrerex.android.R
import io.lanrerex.android.data.wallets.api.model.WalletData

class WcConnectionItemMapper(
    private val application: Application,
    private val walletsRepository: WalletsRepository,
) : WalletConnectionItemMapper {
    override suspend fun mapWc2Connection(proposal: Wallet.Model.Session): WcConnectionItem {
        val topic = proposal.topic
        val dAppMetaData = proposal.metaData
        val dAppName =
            dAppMetaData?.name ?: application.getString(R.string.text_no_name_provided_msg)
        // With no icons in the metadata the row gets an empty URL rather than null.
        val dAppIconUrl = dAppMetaData?.icons?.firstOrNull() ?: ""

        val eip155chains = proposal.namespaces.entries.asSequence().mapNotNull(Eip155ValueExtractor).flatten().toList()

        val supportedOverlappingNetworks = buildList {
            eip155chains.forEach {
                val supportedNetwork = NetworkConfig.ChainLookup2.find(
                    it?.split(":")?.getOrNull(1)?.toIntOrNull()
                )
                supportedNetwork?.let(::add)
            }
        }

        // An empty list is only reported, not thrown, so the row is still built and falls back to
        // the all-networks icon.
        if (supportedOverlappingNetworks.isEmpty()) {
            val ex =
                AssertionError("We managed to connect to dApp with proposal with no supported networks?")
            logException(ex)
        }

        // Only exactly one supported network gets its own icon; zero or several use the generic
        // drawable.
        val networkIconOfApprovedConnection =
            if (supportedOverlappingNetworks.size == 1) supportedOverlappingNetworks.first().iconRes else R.drawable.logo_networks_all

        // The returned value serves both as the key for the wallet lookup and as the address that
        // gets shortened.
        val walletSessionPairTopic = SessionNamespaceUtils.getSessionChainReference(proposal)
        val walletTexName = formWalletText(walletSessionPairTopic)

        return WcConnectionItem(
            topic = topic,
            connectionName = dAppName,
            connectionIcon = dAppIconUrl,
            networkIcon = networkIconOfApprovedConnection,
            formattedAddress = walletTexName,
        )
    }

    /**
     * A null value gives an empty label. A wallet that is not found is reported and yields only
     * the shortened address; otherwise the wallet name and address are joined with a katakana
     * middle dot.
     */
    private suspend fun formWalletText(walletSessionPairTopic: String?): String {
        if (walletSessionPairTopic == null) {
            return ""
        }
        val walletData: WalletData? = walletsRepository.getWalletOrNullAsync(walletSessionPairTopic)
        if (walletData == null) {
            val ex=AssertionError("No wallet data for active wc connection!")
            logException(ex)
        }
        val clippedAddress = walletSessionPairTopic.shortenAddress()
        return if (walletData != null)
            "${walletData.name}\u30fb$clippedAddress"
        else clippedAddress
    }

}
