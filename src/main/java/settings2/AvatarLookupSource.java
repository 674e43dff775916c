package settings2;

import io.lanrerex.android.data.address.api.model.AvatarLookupResponse;

import kotlin.coroutines.Continuation;

/**
 * The name-service avatar of an address, if it has one.
 */
public interface AvatarLookupSource {
    Object getAvatarByAddress(String address, Continuation<? super AvatarLookupResponse.DomainWithAvatar> continuation);
}
