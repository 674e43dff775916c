/*
 * Given a Continuation, runs NftDao.DefaultImpls.clearWallet on the captured DAO and address list
 * and returns its result.
 */
package app.nft.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ClearWalletLambda implements Function1 {

    public final List addresses;
    public final NftDaoImpl dao;

    public ClearWalletLambda(NftDaoImpl nftDaoImpl, List list) {
        this.dao = nftDaoImpl;
        this.addresses = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        NftDaoImpl nftDaoImpl = this.dao;
        // Called only for its effect: a null dao throws NullPointerException here, before
        // clearWallet starts.
        nftDaoImpl.getClass();
        return NftDao.DefaultImpls.clearWallet(nftDaoImpl, addresses, continuation);
    }
}
