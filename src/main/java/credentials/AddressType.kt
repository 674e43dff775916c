package credentials

/**
 * Kind of credentials typed into an import or address field.
 */
enum class AddressType {
    ENS,
    MNEMONIC,
    PRIVATE_KEY,
    ETHEREUM_ADDRESS,
    NO_INFO,
}
