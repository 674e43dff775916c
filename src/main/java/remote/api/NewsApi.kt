/*
 * Retrofit endpoint that fetches the news list for one language code.
 */
package remote.api

import io.lanrerex.android.data.model.NewsApiResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    @GET("news")
    suspend fun getNews(@Query("lang") localeCode: String): List<NewsApiResponse>
}
