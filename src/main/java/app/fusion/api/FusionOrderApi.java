package app.fusion.api;

import a80.d_2;

import app.fusion.order.FusionOrderEntity;
import app.fusion.submit.OrderSide;

import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest;

import java.util.List;

import v70.c0_2;

public interface FusionOrderApi {

    /**
     * Suspending call; the continuation completes once the submit payload for the given chain and
     * side has been sent.
     */
    Object submitOrder(int chainId, String apiKeyPlain, String auth, FusionSubmitOrderRequest submitPayload, OrderSide orderSide, d_2<? super c0_2> continuation);

    Object fetchOrder(int chainId, String apiKeyPlain, String address, d_2<? super FusionOrderEntity> continuation);

    /**
     * Cancels every order whose hash is listed, without a chain id or key.
     */
    Object cancelOrders(List<String> orderHashes, d_2<? super c0_2> continuation);

    Object fetchOrderDetails(int chainId, String apiKeyPlain, String address, d_2<? super FusionOrderEntity> continuation);
}
