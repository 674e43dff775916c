package app.send2;

import io.lanrerex.android.domain.send.api.model.AddressSendModel;

import kotlin.coroutines.Continuation;

public interface AddressSendService {

    public Object resolveAddress(String address, String chainId, Continuation<? super AddressSendModel> continuation);

    public Object validateAddress(String address, Continuation<? super AddressSendModel> continuation);

    /**
     * The ids are longs here, while resolveAddress takes the chain id as a String.
     */
    Object findAddressById(long id, long chainId, Continuation<? super AddressSendModel> continuation);

    Object findAddressByName(String name, Continuation<? super AddressSendModel> continuation);
}
