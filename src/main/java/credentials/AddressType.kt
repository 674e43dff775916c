package credentials

/**
 * Kind of credentials typed into an import or address field.
 */
enum class AddressType {
    // The import screen reads the INVALID_* kinds by their positions 2 to 5 (ImportWalletFragment).
    NO_INFO,
    ENS,
    INVALID_MNEMONIC,
    INVALID_PUBLIC_ON_PRIVATE_MODE,
    INVALID_PRIVATE_ON_PUBLIC_MODE,
    INVALID_ALREADY_IMPORTED,
    MNEMONIC,
    PRIVATE_KEY,
    ETHEREUM_ADDRESS;

    /** A credential the import can go on with; NO_INFO and the INVALID_* kinds are not. */
    fun isRecognized(): Boolean = this == ENS || this == MNEMONIC || this == PRIVATE_KEY || this == ETHEREUM_ADDRESS

    /** A credential the app can look for among its wallets (WalletCredentialsChecker): a name is not one. */
    fun isOwnershipCheckable(): Boolean = this == MNEMONIC || this == PRIVATE_KEY || this == ETHEREUM_ADDRESS
}
