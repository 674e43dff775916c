/*
 * Portfolio data access: getPortfolios and getPnlSummary are suspend-style and deliver through a
 * Kotlin continuation, while refreshTokens takes a raw list and reports through a callback.
 */
package app.portfolio3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import portfoliosync.RefreshTokensCallback;

import tokens.TokenProvider;

public interface PortfolioRepository {
    Object getPortfolios(Continuation<? super List<TokenProvider>> continuation);

    Object refreshTokens(List items, RefreshTokensCallback callback);

    Object getPnlSummary(Continuation<? super Unit> continuation);
}
