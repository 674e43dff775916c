/*
 * Given a Continuation, calls the setAssets overload that takes an int, passing the captured DAO,
 * index, key and asset list, and returns its result.
 */
package app.nft.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SetAssetsWithCountLambda implements Function1 {

    public final List assets;
    public final NftDaoImpl dao;
    public final int index;
    public final String key;

    public SetAssetsWithCountLambda(NftDaoImpl nftDaoImpl, int i, String str, ArrayList arrayList) {
        this.dao = nftDaoImpl;
        this.index = i;
        this.key = str;
        this.assets = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        NftDaoImpl nftDaoImpl = this.dao;
        // Present for its null check: a null dao fails here with NullPointerException before
        // setAssets runs.
        nftDaoImpl.getClass();
        String str = this.key;
        List assets = this.assets;
        return NftDao.DefaultImpls.setAssets(nftDaoImpl, index, str, assets, continuation);
    }
}
