package remote

import io.lanrerex.android.data.fusion.api.model.FusionOrderDetails
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The v1 Fusion order API: one order by its hash (the fallback of FusionTransactionsRepositoryImpl).
 */
interface OrdersApi {

    @GET("orders/v1/{chainId}/order/{orderHash}")
    suspend fun fetchOrder(@Path("chainId") chainId: Int, @Path("orderHash") orderHash: String): FusionOrderDetails
}
