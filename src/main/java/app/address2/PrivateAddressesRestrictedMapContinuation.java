/*
 * Holds the suspended state of the repository's getPrivateAddressesRestrictedMap call as a Kotlin
 * coroutine continuation, with label and result carrying its progress across suspension.
 */
package app.address2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "io.lanrerex.android.data.address.impl.RestrictedAddressRepositoryImpl",
        f = "RestrictedAddressRepositoryImpl.kt",
        l = {25},
        m = "getPrivateAddressesRestrictedMap")
public final class PrivateAddressesRestrictedMapContinuation extends ContinuationImpl {
    public int label;
    public final RestrictedAddressRepositoryImpl repository;
    public Object result;
    public PrivateAddressesRestrictedMapContinuation(
            RestrictedAddressRepositoryImpl repository, Continuation<? super PrivateAddressesRestrictedMapContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Keeps the low bits of label but sets its sign bit and stores the resumed value, then
        // re-enters the repository method with this object as the continuation and null for its
        // other argument.
        return repository.getPrivateAddressesRestrictedMap(null, this);
    }
}
