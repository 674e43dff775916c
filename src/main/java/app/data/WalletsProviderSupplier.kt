package app.data

/**
 * Provides the names of the providers from the providers toggle, or an empty list when there are none.
 *
 * @property walletsState - needed to read the original data
 */
class WalletsProviderSupplier(private val walletsState: BuyFiatRepositoryImpl) : () -> List<String> {

    override fun invoke(): List<String> {
        // A null providers list returns empty, so callers never need a null check.
        val providers = walletsState.providersToggle.get().providers ?: return emptyList()
        return providers.map { it.name }
    }
}
