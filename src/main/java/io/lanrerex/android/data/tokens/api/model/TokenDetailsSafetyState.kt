package io.lanrerex.android.data.tokens.api.model

/**
 * How far a token on the details screen can be trusted, from its type (TokenDetailsData.safetyState).
 */
enum class TokenDetailsSafetyState {
    SAFE,
    WARNING,
    UNSAFE,
}
