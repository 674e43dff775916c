package app.tokens2;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

import tokeninfo.TokenInfo;
import app.tokens.GetChainIdToTokensContinuation;

/**
 * Full token and tag access for the token screens, with flows that emit again when the tables
 * change.
 */
public interface TokenFullDao {
    Object insertTokenTag(InsertTokenTagContinuation continuation);

    void removeTokenTag(int i, String str);

    Object replaceTokenTagsForChain(List<Integer> list, List<TokenEntity> list2, Continuation<? super Unit> continuation);

    Object deleteAllTokens(ContinuationImpl continuationImpl);

    Object deleteTokensByChain(int i, String str, ContinuationImpl continuationImpl);

    Object getTokenAddresses(int i, Continuation<? super List<String>> continuation);

    Object getTokenByChainAndAddress(int i, String str, Continuation continuation);

    Object getTokenTagFor(String str, String str2, Continuation<? super TokenInfo> continuation);

    Object insertTokenEntities(List<TokenEntity> list, Continuation<? super Unit> continuation);

    Object updateToken(GetChainIdToTokensContinuation getChainIdToTokensContinuation);

    Object upsertTokens(List<TokenEntity> list, Continuation<? super Unit> continuation);

    Flow<List<TokenEntity>> observeAllTokens();

    Flow<Integer> observeChainIds();

    Flow<List<TokenEntity>> observeTokensByChain(int i);

    Flow<List<TokenInfo>> observeTokensByAddresses(List<String> list);

    Flow<List<TokenInfo>> observeTokenTags(int i, List<String> list);
}
