package app.address;

import credentials.AddressType;

import kotlin.coroutines.Continuation;

/**
 * Resolves an address string of the given type, suspending for the result.
 */
public interface AddressResolver {
    Object resolveAddress(String str, AddressType addressType, Continuation<? super String> continuation);
}
