package app.settings3

import currency.Currency
import app.language.Language
import app.network.EthereumNetwork
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * App-wide settings: display currency, language, selected network and wallet, and agreement flags.
 */
interface AppSettingsRepository {
    val currencyFlow: StateFlow<Currency>

    var currency: Currency

    var appLanguage: Language?

    var network: NetworkConfig

    val networkFlow: StateFlow<NetworkConfig>

    /**
     * The selected network and its later changes (networkFlow).
     */
    fun selectedNetwork(): Flow<NetworkConfig>

    val defaultNetwork: EthereumNetwork

    var mainNetwork: NetworkConfig?

    val mainNetworkFlow: StateFlow<NetworkConfig?>

    val assetsFlow: Flow<Pair<String, NetworkConfig>>

    val favoriteAssetsFlow: Flow<Pair<String, NetworkConfig>>

    val currentWalletAddressFlow: StateFlow<String?>

    val isMainNetworkUnset: Boolean

    var currentWalletAddress: String?

    var isTestUsFlag: Boolean

    var isWalletAgreementAccept: Boolean

    var isAddressBookOpened: Boolean

    fun setWalletAgreementAccepted()

    fun setAddressBookOpened()

    var osLanguageCode: String?

    val languageCode: String

    val localeLanguage: String

    var signedWallets: Set<String>?

    /**
     * A random id of this installation, made on first use; part of the push subscription digest.
     */
    fun getWalletUuid(): String

    /**
     * The current wallet address (currentWalletAddress).
     */
    fun walletAddress(): String?

    /**
     * The selected network (network).
     */
    fun getNetworkConfig(): NetworkConfig

    /**
     * The backend API key sent as Authorization, from the setting "lanrerex.api.key" (a system
     * property); null while unset.
     */
    fun getApiKey(): String?

    /**
     * The API key, empty while unset.
     */
    fun apiKey(): String

    fun reset()
}
