package onramp.settings

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * A feature toggle read from the stored or remote toggle configuration: its key and whether it is
 * on. Toggles with a payload extend it with their parsed value.
 */
open class FeatureToggle(
    val key: FeatureToggleKey,
    val isEnabled: Boolean,
) : FeatureFlags {
    /** Read from the NFT toggle (NFT_TOGGLE): whether the asset lists show NFTs. */
    override val isNftEnabled: Boolean get() = isEnabled

    /**
     * The toggles this build knows; toggleName is the name the configuration uses for it.
     */
    enum class FeatureToggleKey(val toggleName: String) {
        WALLET_CONNECT("wallet-connect"),
        FIAT_PAYMENT_KEY_V3("fiat-payment-key-v3"),
        BUY_FIAT_V2("buy-fiat-v2"),
        ACTIVITY_HISTORY("activity-history"),
        IN_APP_REVIEW("in-app-review"),
        SMS_RECEIVER("sms-receiver"),
        NFT_TOGGLE("nft"),
        FIAT_ON_RAMP_PROVIDERS("fiat-on-ramp-providers"),
        BAANX_CARD("baanx-card");

        val key: String get() = toggleName
    }

    /**
     * Turns one stored toggle (its enabled flag and optional JSON payload) into a FeatureToggle.
     */
    abstract class FeatureToggleFactory<T> {
        abstract fun parse(key: FeatureToggleKey, enabled: Boolean, payload: JsonObject?, json: Json): FeatureToggle
    }
}

/**
 * Factory of the toggles that carry no payload: only the enabled flag counts.
 */
open class EnabledFeatureToggleFactory : FeatureToggle.FeatureToggleFactory<Boolean>() {
    override fun parse(key: FeatureToggle.FeatureToggleKey, enabled: Boolean, payload: JsonObject?, json: Json): FeatureToggle =
        FeatureToggle(key, enabled)
}

class WalletConnectFeatureToggleFactory : EnabledFeatureToggleFactory()
class FiatPaymentKeyV3FeatureToggleFactory : EnabledFeatureToggleFactory()
class BuyFiatV2FeatureToggleFactory : EnabledFeatureToggleFactory()
class ActivityHistoryFeatureToggleFactory : EnabledFeatureToggleFactory()
class SmsReceiverFeatureToggleFactory : EnabledFeatureToggleFactory()
class NftFeatureToggleFactory : EnabledFeatureToggleFactory()
