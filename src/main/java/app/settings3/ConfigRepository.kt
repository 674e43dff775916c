package app.settings3

/**
 * Remote flags and the location checks of swaps (implemented by ConfigRepositoryImpl).
 */
interface ConfigRepository {

    suspend fun fetchConfig()

    suspend fun fetchLocation()

    fun isIPBlockEnabled(): Boolean

    fun isSwapAgreementEnabled(): Boolean

    fun getLocation(): String?

    fun getBannedLocations(): Set<String>?

    suspend fun signMessage(address: String, signature: String)
}
