package app.swap

/**
 * Which permit() a token takes instead of an approve: the EIP-2612 one (value, deadline) or
 * DAI's (nonce, expiry, allowed).
 */
enum class PermitKind {
    EIP2612,
    DAI,
}
