package domain

import io.lanrerex.android.data.model.Image

/** The images of the providers that list a token (implemented by app.hiddentokens.TokenImageResolverImpl). */
interface TokenImageResolver {
    fun getProviderImages(isSingle: Boolean, providers: List<String>?): List<Image>
}
