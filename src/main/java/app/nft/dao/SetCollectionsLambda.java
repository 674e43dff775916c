/*
 * Given a Continuation, calls NftDao.DefaultImpls.setCollections with the captured DAO, string key
 * and collection list, and returns that call's result.
 */
package app.nft.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SetCollectionsLambda implements Function1 {

    public final List collections;
    public final NftDaoImpl dao;
    public final String key;

    public SetCollectionsLambda(NftDaoImpl nftDaoImpl, String str, ArrayList arrayList) {
        this.dao = nftDaoImpl;
        this.key = str;
        this.collections = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        NftDaoImpl nftDaoImpl = this.dao;
        // Kept only for the null check: a null dao throws NullPointerException before
        // setCollections is entered.
        nftDaoImpl.getClass();
        return NftDao.DefaultImpls.setCollections(nftDaoImpl, key, collections, continuation);
    }
}
