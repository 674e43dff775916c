/*
 * Wraps a call to replaceFavorites for one DAO and favorites list as a Function1 that takes the
 * coroutine Continuation, so the replacement can be passed around and run later.
 */
package app.assets.db;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.data.entity.FavoriteEntity;

public final class SetFavoriteAssetsLambda implements Function1<Object, Object> {
    public final AssetDaoImpl repository;
    public final List<FavoriteEntity> assets;

    public SetFavoriteAssetsLambda(AssetDaoImpl assetDaoImpl, ArrayList arrayList) {
        this.repository = assetDaoImpl;
        this.assets = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        AssetDaoImpl assetDaoImpl = this.repository;
        // getClass() only forces a NullPointerException here if the DAO reference is null, before
        // the call is made.
        assetDaoImpl.getClass();
        return AssetDao.AssetDaoDefaults.replaceFavorites(assetDaoImpl, this.assets, continuation);
    }
}
