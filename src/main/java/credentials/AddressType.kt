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
    INVALID_MNEMONIC,
    INVALID_PUBLIC_ON_PRIVATE_MODE,
    INVALID_PRIVATE_ON_PUBLIC_MODE,
    INVALID_ALREADY_IMPORTED;

    /** A credential the import can go on with; NO_INFO and the INVALID_* kinds are not. */
    fun isRecognized(): Boolean = this == ENS || this == MNEMONIC || this == PRIVATE_KEY || this == ETHEREUM_ADDRESS
}
