package domain

import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image

/** The images of the providers that list a token, and their logos (implemented by app.hiddentokens.TokenImageResolverImpl). */
interface TokenImageResolver {
    fun getProviderImages(isSingle: Boolean, providers: List<String>?): List<Image>

    suspend fun getTokenImages(tokenAddresses: List<String>?): List<TokenImage>
}
