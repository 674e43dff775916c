package keys

/**
 * The kind of wallet an address is screened for (RestrictedAddressUseCase): one that holds its key
 * (a private key or a seed phrase) or a watched address.
 */
enum class WalletKeyType {
    Private,
    Public,
}
