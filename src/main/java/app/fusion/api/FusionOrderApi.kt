package app.fusion.api;


import fusion.FusionOrderEntity;
import app.fusion.submit.OrderSide;

import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


public interface FusionOrderApi {

    /**
     * Suspending call; the continuation completes once the submit payload for the given chain and
     * side has been sent.
     */
    Object submitOrder(int chainId, String apiKeyPlain, String auth, FusionSubmitOrderRequest submitPayload, OrderSide orderSide, Continuation<? super Unit> continuation);

    Object fetchOrder(int chainId, String apiKeyPlain, String address, Continuation<? super FusionOrderEntity> continuation);

    /**
     * Cancels every order whose hash is listed, without a chain id or key.
     */
    Object cancelOrders(List<String> orderHashes, Continuation<? super Unit> continuation);

    Object fetchOrderDetails(int chainId, String apiKeyPlain, String address, Continuation<? super FusionOrderEntity> continuation);
}
