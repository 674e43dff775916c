package service;

import kotlin.coroutines.Continuation;

import keys.KeyCellClickHandler;

/**
 * Suspend-style check that resolves to a Boolean through the continuation.
 */
public interface RestrictedAddressRepository {

    Object isAllowed(String str, KeyCellClickHandler keyCellClickHandler, Continuation<? super Boolean> continuation);

}
