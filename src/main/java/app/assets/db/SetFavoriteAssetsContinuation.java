/*
 * Holds the suspended state of the replaceFavorites default method: label tracks the resume point,
 * result receives the value the suspension resumed with, and repository and assets give room for
 * data kept across the pause.
 */
package app.assets.db;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.data.entity.FavoriteEntity;

@DebugMetadata(c = "io.lanrerex.android.data.settings.impl.dao.TokenVisibilityTypeDao$DefaultImpls", f = "TokenVisibilityTypeDao.kt", l = {29, 30}, m = "setFavoriteAssets")
public final class SetFavoriteAssetsContinuation extends ContinuationImpl {
    public int label;
    public AssetDao repository;
    public List<FavoriteEntity> assets;
    public Object result;

    public SetFavoriteAssetsContinuation() {
        super(null);
        throw null;
    }

    public SetFavoriteAssetsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering replaceFavorites lets that method tell
        // a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AssetDao.AssetDaoDefaults.replaceFavorites(null, null, this);
    }
}
