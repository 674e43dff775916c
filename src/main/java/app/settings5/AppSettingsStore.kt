/*
 * Keeps the app's settings in two SharedPreferences through property delegates: currency,
 * language, network choice and wallet address go in preferences, while flags, OS language, signed
 * wallets and the wallet UUID go in encryptedPrefs. Currency, network, main network and wallet
 * address are also held in MutableStateFlows, and their getters read those flows. Each flow starts
 * from stored state at construction. Kotlin runs property initializers in declaration order, so
 * each backing preference or flow is declared before the property that reads it.
 */
package app.settings5

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import currency.Currency as AppCurrency
import app.language.Language as AppLanguage
import app.network.EthereumNetwork
import app.network.NetworkConfig
import app.preferences.BooleanPreference
import app.preferences.EnumDefaultPreference
import app.preferences.EnumPreference
import app.preferences.IntPreference
import app.preferences.StringPreference
import app.preferences.StringSetPreference
import app.settings3.AppSettingsRepository
import app.settings3.MainNetworkFlatMapLatest
import app.settings3.SelectedAddressFlatMapLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import java.util.Locale
import java.util.UUID

class AppSettingsStore(
    private val context: Context,
    preferences: SharedPreferences,
    encryptedPrefs: SharedPreferences,
) : AppSettingsRepository {
    /**
     * Must stay above appDisplayCurrency, because that delegate receives this flow when it is
     * built.
     */
    override val currencyFlow = MutableStateFlow(AppCurrency.USD)

    private var appDisplayCurrency: AppCurrency by EnumDefaultPreference(
        preferences,
        KEY_APP_CURRENCY,
        AppCurrency.values(),
        AppCurrency.USD,
        flow = currencyFlow,
    )

    /**
     * The setter writes only the preference and never touches currencyFlow itself. Any change to
     * the flow depends on the delegate that was given it.
     */
    override var currency: AppCurrency
        get() = currencyFlow.value
        set(currency) {
            appDisplayCurrency = currency
        }

    override var appLanguage: AppLanguage? by EnumPreference(
        preferences,
        KEY_APP_LANGUAGE,
        AppLanguage.values(),
    )

    private var flowChainId: Int by IntPreference(
        preferences,
        KEY_FLOW_CHAIN,
        EthereumNetwork.instance.chainId,
    )

    /**
     * The setter stores the chain id before updating the flow, so the value that is read back and
     * the value that is persisted stay in step.
     */
    override var network: NetworkConfig
        get() {
            return networkFlow.value
        }
        set(value) {
            flowChainId = value.chainId
            networkFlow.value = value
        }

    /**
     * Reads flowChainId during construction, which is why that delegate is declared earlier.
     * Before any save, this is the chain id of EthereumNetwork.instance.
     */
    override val networkFlow = MutableStateFlow(NetworkConfig.ChainLookup2.fromChainId(flowChainId))

    override fun selectedNetwork(): Flow<NetworkConfig> = networkFlow

    override val defaultNetwork: EthereumNetwork
        get() = EthereumNetwork.instance

    private var mainNetworkChainId: Int by IntPreference(
        preferences,
        KEY_MAIN_NETWORK,
        CHAIN_NOT_SET,
    )

    /**
     * A null value is stored as CHAIN_NOT_SET (-1), because the int preference cannot hold null.
     */
    override var mainNetwork: NetworkConfig?
        get() {
            return mainNetworkFlow.value
        }
        set(value) {
            mainNetworkChainId = value?.chainId ?: CHAIN_NOT_SET
            mainNetworkFlow.value = value
        }
    /**
     * Uses the OrNull lookup, unlike networkFlow, because mainNetwork may be null.
     */
    override val mainNetworkFlow = MutableStateFlow(NetworkConfig.ChainLookup2.fromChainIdOrNull(mainNetworkChainId))

    /**
     * Each read builds a new flow. Null addresses are skipped, and transformLatest cancels the
     * block for the previous address whenever a new address arrives.
     */
    override val assetsFlow: Flow<Pair<String, NetworkConfig>>
        get() = currentWalletAddressFlow.filterNotNull().transformLatest(MainNetworkFlatMapLatest(null, this))

    override val favoriteAssetsFlow: Flow<Pair<String, NetworkConfig>>
        get() = currentWalletAddressFlow.filterNotNull().transformLatest(SelectedAddressFlatMapLatest(null, this))

    /**
     * Starts as null and must be declared before _currentWalletAddress, whose delegate is handed
     * this flow.
     */
    override val currentWalletAddressFlow = MutableStateFlow<String?>(null)

    private var _currentWalletAddress: String? by StringPreference(
        preferences,
        KEY_SELECTED_WALLET_ADDRESS,
        flow = currentWalletAddressFlow,
    )

    override val isMainNetworkUnset: Boolean
        get() = mainNetwork == null

    override var currentWalletAddress: String?
        get() = currentWalletAddressFlow.value
        set(value) {
            _currentWalletAddress = value
        }

    override var isTestUsFlag: Boolean by BooleanPreference(
        encryptedPrefs,
        KEY_US_RESTRICTIONS_DISABLED,
        false,
    )

    override var isWalletAgreementAccept: Boolean by BooleanPreference(
        encryptedPrefs,
        KEY_AGREEMENT,
        false,
    )

    override var isAddressBookOpened: Boolean by BooleanPreference(
        encryptedPrefs,
        KEY_ADDRESS_BOOK_OPENED,
        false,
    )

    override fun setWalletAgreementAccepted() {
        isWalletAgreementAccept = true
    }

    override fun setAddressBookOpened() {
        isAddressBookOpened = true
    }

    override var osLanguageCode: String? by StringPreference(encryptedPrefs, KEY_OS_LANGUAGE)

    /**
     * Uses the lowercased name of the chosen app language. If there is none, it uses the stored OS
     * code, and if that is also null, it returns an empty string.
     */
    override val languageCode: String
        get() {
            return appLanguage?.name?.lowercase() ?: osLanguageCode.orEmpty()
        }

    /**
     * Unlike languageCode, this ignores osLanguageCode. Without an app language it falls back to
     * the device's first locale, read through the locale list on API 24 and above and through the
     * single deprecated locale below that.
     */
    override val localeLanguage: String
        get() = (appLanguage?.name?.let { lang -> Locale(lang) }
            ?: run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.resources.configuration.locales[0]
                } else {
                    @Suppress("DEPRECATION")
                    context.resources.configuration.locale
                }
            }).language.lowercase()

    override var signedWallets by StringSetPreference(encryptedPrefs, KEY_SIGNED_WALLETS)

    @get:JvmName("storedWalletUuid") @set:JvmName("storeWalletUuid")
    private var walletUuid: String? by StringPreference(encryptedPrefs, KEY_WALLET_UUID)

    /**
     * The first call creates a random UUID and stores it, so later calls return the same value.
     */
    override fun getWalletUuid(): String = walletUuid ?: UUID.randomUUID().toString().also { walletUuid = it }

    override fun walletAddress(): String? = currentWalletAddress

    override fun getNetworkConfig(): NetworkConfig = network

    /**
     * Reads a JVM system property and returns null when it is unset. apiKey turns that null into
     * an empty string.
     */
    override fun getApiKey(): String? = System.getProperty(API_KEY_PROPERTY)

    override fun apiKey(): String = getApiKey().orEmpty()

    override fun reset() {
    }

    companion object {
        private const val KEY_APP_CURRENCY = "app-fiat-currency"
        private const val KEY_APP_LANGUAGE = "language"
        private const val KEY_FLOW_CHAIN = "reference-network"
        private const val KEY_MAIN_NETWORK = "main_network"
        private const val CHAIN_NOT_SET = -1
        private const val KEY_SELECTED_WALLET_ADDRESS = "selected_wallet"
        private const val KEY_US_RESTRICTIONS_DISABLED = "test_us_restrictions_disabled"
        private const val KEY_AGREEMENT = "wallet_agreement"
        private const val KEY_ADDRESS_BOOK_OPENED = "address_book_opened"
        private const val KEY_OS_LANGUAGE = "os_language"
        private const val KEY_SIGNED_WALLETS = "signed_wallets"
        private const val KEY_WALLET_UUID = "wallet_uuid"
        /**
         * Public, unlike the other keys, so code outside this class can set the property.
         */
        const val API_KEY_PROPERTY = "lanrerex.api.key"
    }
}
