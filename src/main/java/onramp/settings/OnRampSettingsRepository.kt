package onramp.settings

/**
 * The swap screen's Fusion setting: whether quotes are asked as Fusion orders where the network
 * offers them (implemented by SwapSettingsRepositoryImpl).
 */
interface OnRampSettingsRepository {
    val isEnabled: Boolean
}
