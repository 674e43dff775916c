package remote

import io.lanrerex.android.data.fusion.api.model.FusionOrderDetails
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The v2 Fusion order API, asked first for an order by its hash.
 */
interface OrdersV2Api {

    @GET("orders/v2/{chainId}/order/{orderHash}")
    suspend fun fetchOrder(@Path("chainId") chainId: Int, @Path("orderHash") orderHash: String): FusionOrderDetails
}
