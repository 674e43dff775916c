package app.data.tokenprovider;

import app.hiddentokens.InsertTokensContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import tokens.TokenProvider;

/**
 * Room DAO for token providers; every method suspends.
 */
public interface TokensDao {
    Object getAllTokens(Continuation<? super List<TokenProvider>> continuation);

    /**
     * Resumes through InsertTokensContinuation rather than a plain Continuation.
     */
    Object insertTokens(List tokens, InsertTokensContinuation continuation);

    Object replaceTokens(ArrayList tokens, Continuation continuation);
}
