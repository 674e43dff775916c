/*
 * Comparator for WalletData elements that works on raw Objects, so it can sort untyped lists.
 */
package app.wallet.usecase;


import io.lanrerex.android.data.wallets.api.model.WalletData;

import java.util.Comparator;

// orders wallets by their index number
public final class WalletIndexComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Integer.compare cannot overflow where a subtraction would, for example index
        // Integer.MIN_VALUE against 1; any element that is not WalletData throws
        // ClassCastException.
        return Integer.compare(((WalletData) t).getIndexNumber(), ((WalletData) t2).getIndexNumber());
    }
}
