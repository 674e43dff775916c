package app.tokens2;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Token table access; the methods suspend, returning through the continuation.
 */
public interface TokenDao {

    Object insertTokens(ArrayList list, InsertTokensContinuation continuation);

    Object getTokensByChain(int i, Continuation<? super List<TokenEntity>> continuation);
}
