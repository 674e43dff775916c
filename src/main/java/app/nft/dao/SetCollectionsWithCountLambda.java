/*
 * Given a Continuation, calls the setCollections overload that takes an int, passing the captured
 * DAO, index, key and collection list, and returns its result.
 */
package app.nft.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SetCollectionsWithCountLambda implements Function1 {

    public final List collections;
    public final NftDaoImpl dao;
    public final int index;
    public final String key;

    public SetCollectionsWithCountLambda(NftDaoImpl nftDaoImpl, int i, String str, ArrayList arrayList) {
        this.dao = nftDaoImpl;
        this.index = i;
        this.key = str;
        this.collections = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        NftDaoImpl nftDaoImpl = this.dao;
        // Serves as a null check: a null dao throws NullPointerException here, before
        // setCollections starts.
        nftDaoImpl.getClass();
        String str = this.key;
        List list = this.collections;
        return NftDao.DefaultImpls.setCollections(nftDaoImpl, index, str, list, continuation);
    }
}
