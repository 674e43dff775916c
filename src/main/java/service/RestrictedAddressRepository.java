/*
 * Suspending check that resumes with a Boolean for a string and a WalletKeyType.
 */
package service;

import kotlin.coroutines.Continuation;

import keys.WalletKeyType;

public interface RestrictedAddressRepository {

    Object isAllowed(String str, WalletKeyType walletKeyType, Continuation<? super Boolean> continuation);

}
