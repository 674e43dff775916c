package io.lanrerex.android.data.tokens.api.model

/**
 * Why a token is or isn't on the wallet's list (GetDetailsHiddenStateUseCase): the user's own
 * hide, or one of the list's filters (small balance, not listed), which the user can't toggle.
 */
enum class TokenDetailsHiddenState {
    NOT_HIDDEN,
    HIDDEN_BY_USER,
    HIDDEN_BY_SMALL_BALANCE_FILTER,
    HIDDEN_BY_NOT_LISTED,
    HIDDEN_BY_SMALL_BALANCE_FILTER_AND_NOT_LISTED,
}
