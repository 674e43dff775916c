package balances.dao;

import app.balances.TopUpEventUpdateContinuation;

import app.data.entity.TokenBalanceTopUpEntity;

/**
 * Balance top-up operations; the query methods take the suspend continuation as their last
 * argument.
 */
public interface BalanceDao2 {

    void insertBalance(TokenBalanceTopUpEntity balance);

    Object getTokenBalances(int chainID, String walletAddress, TopUpEventUpdateContinuation continuation);

    Object getTokenBalancesPaged(int chainID, String walletAddress, TopUpEventUpdateContinuation continuation);

}
