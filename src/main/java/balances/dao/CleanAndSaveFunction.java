/*
 * Captures a DAO, the entities to save, the ids and a wallet address. A later call with just a
 * Continuation then runs BalanceDao.ReplaceHelper.replaceAndNotify with all of them.
 */
package balances.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CleanAndSaveFunction implements Function1 {
    public final BalanceDaoImpl database;

    public final List entities;

    public final String walletAddress;

    public final List ids;

    /**
     * The ids arrive as an ArrayList and are stored as a plain List.
     */
    public CleanAndSaveFunction(BalanceDaoImpl database, List entities, ArrayList ids, String walletAddress) {
        this.database = database;
        this.entities = entities;
        this.ids = ids;
        this.walletAddress = walletAddress;
    }

    @Override
    public final Object invoke(Object argument) {
        // The single argument must be a Continuation; anything else throws ClassCastException
        // here.
        Continuation completion = (Continuation) argument;
        BalanceDaoImpl dao = this.database;
        List entities = this.entities;
        List ids = this.ids;
        return BalanceDao.ReplaceHelper.replaceAndNotify(dao, entities, ids,
                this.walletAddress, completion);
    }
}
