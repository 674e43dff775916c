package domain.swap.model

/**
 * How a message to sign is given: eth_sign, personal_sign or typed data (EIP-712).
 */
enum class SignMessageType {
    MESSAGE,
    PERSONAL_MESSAGE,
    TYPED_MESSAGE,
}
