package remote

import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Fusion relayer: takes a signed order for a chain.
 */
interface RelayerApi {

    @POST("relayer/v1/{chainId}/order/submit")
    suspend fun submitOrder(@Path("chainId") chainId: Int, @Body request: FusionSubmitOrderRequest)
}
