package app.tokens2;

import io.lanrerex.android.data.tokens.api.model.TokenTagEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Tag table access, including an atomic-style replace of tags.
 */
public interface TokenTagDao {
    Object insertTagsForChain(int i, InsertTagsForChainContinuation continuation);
    Object replaceTokenTags(List<Integer> list, List<TokenTagEntity> list2, Continuation<? super Unit> continuation);
}
