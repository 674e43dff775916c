/*
 * Three suspending lookups in Java form: each takes a trailing Continuation whose type names the
 * list it resumes with.
 */
package service;

import kotlin.coroutines.Continuation;

import app.diff.FetchMode;

import io.lanrerex.android.data.address.api.model.AddressLookupResponse;
import io.lanrerex.android.data.address.api.model.AvatarLookupResponse;
import io.lanrerex.android.data.address.api.model.EnsLookupResponse;

import java.util.List;

public interface LookupService {

    Object lookupAddress(String name, Continuation<? super List<AddressLookupResponse.Address>> continuation);

    Object lookupAvatar(String address, Continuation<? super List<AvatarLookupResponse.DomainWithAvatar>> continuation);

    /**
     * Unlike the other two lookups, this one also takes a FetchMode along with the address.
     */
    Object lookupEns(String address, FetchMode fetchMode, Continuation<? super List<EnsLookupResponse.Domain>> continuation);
}
