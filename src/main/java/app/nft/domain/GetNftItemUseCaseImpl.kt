/*
 * Builds the detail model for one NFT. getAsset loads the asset by id using the stored API key,
 * then derives the traits, the creator and collection images, a playable media url, a formatted
 * token price, a USD price, an SVG visibility flag, the token standard and the profile and
 * explorer links, and packs them into NftDetailsUiItem. Media urls go through isImageAvailable,
 * which asks the local file repository before isRemoteFileExists. The main image in resolveImage
 * is only checked through isRemoteFileExists. Image sizes are rewritten by
 * NftItemMapper.withImageSize, which replaces an integer that follows the last "s" of a url.
 */
package app.nft.domain

import android.content.Context
import app.common.ext.getCompatColor
import app.common.ext.getDimensionPixelSize
import app.common.ext.getScreenWidth
import app.common.ext.shortenAddress
import app.common.ext.MathPrecision
import app.model3.NftAssetDetails
import app.model3.NftMedia
import app.nft2.NftDetailsUiItem
import app.nft2.NftStandard
import app.nft2.NftTrait
import app.numberformat.NumberFormatter
import app.log2.AppLogger
import app.settings3.AppSettingsRepository
import ui.delegates.NftContentType
import app.util.FileUtils
import app.storage.TempFileUtils
import app.network.NetworkConfig
import app.prices.AlbeRioRepository
import app.files.FileRepository
import app.nft.usecase.GetNftItemUseCase
import blockchain.balance.NftRepository
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import java.math.BigDecimal
import java.util.Locale
import com.google.android.gms.internal.measurement.h5_2

class GetNftItemUseCaseImpl(
    private val context: Context,
    private val nftRepository: NftRepository,
    private val albeRioRepository: AlbeRioRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val remoteFileClient: h5_2,
    private val localFileChecker: FileRepository,
    private val svgDownloader: FileRepository,
    private val itemMapper: NftItemMapper,
) : GetNftItemUseCase {

    /**
     * Returns null only when the repository has no item for the id; a null API key throws at the
     * !! before any lookup is made.
     */
    override suspend fun getAsset(id: Long): NftDetailsUiItem? {
        val apiKey = appSettingsRepository.getApiKey()!!
        val item = nftRepository.getItem(apiKey, id) ?: return null
        // A trait with displayType set is dropped even when its type and value are present. A null
        // trait list stays null rather than becoming empty.
        val traits = item.traits?.mapNotNull {
            val traitType = it.traitType
            val value = it.value
            if (it.displayType != null || traitType == null || value == null) {
                null // Skip traits with a display type or without a type or value
            } else {
                NftTrait(traitType, value)
            }
        }
        val profileImgUrl = item.profile?.profileImgUrl
        val contentCreatorLogo =
            if (profileImgUrl.isNullOrEmpty()) {
                Image.ofDrawableResAndTint(
                    R.drawable.ic_cover_image_24,
                    context.getCompatColor(R.attr.text_icons_gray_300)
                )
            } else {
                Image.ofUrl(profileImgUrl)
            }

        val contentType = NftMedia.contentTypeOf(item)

        // Candidates are tried in the order animation, image, original, preview. Each is kept only
        // if isImageAvailable passes, so up to four checks can run before one succeeds. Other
        // content types keep imageUrl null.
        var imageUrl: String? = null
        // Only video, music and 3d types get a media url
        if (contentType == NftContentType.VIDEO ||
            contentType == NftContentType.MUSIC ||
            contentType == NftContentType.MODEL_3D
        ) {
            // Try animation url
            imageUrl = if (isImageAvailable(item.animationUrl)) item.animationUrl else null
            // Try image url
            if (imageUrl == null) {
                imageUrl = if (isImageAvailable(item.imageUrl)) item.imageUrl else null
            }
            // Try original/source url
            if (imageUrl == null) {
                imageUrl = if (isImageAvailable(item.imageOriginalUrl))
                    item.imageOriginalUrl else null
            }
            // Try preview image url
            if (imageUrl == null) {
                imageUrl =
                    if (isImageAvailable(item.imagePreviewUrl)) item.imagePreviewUrl else null
            }
        }

        val totalPrice = item.sale?.totalPrice
        val totalPriceDecimals = item.sale?.paymentToken?.decimals?.toInt()
        val paymentTokenSymbol = item.sale?.paymentToken?.symbol
        val priceMaybe = if (totalPrice != null &&
            totalPriceDecimals != null &&
            paymentTokenSymbol != null
        ) {
            // Example: a totalPrice of "1500000000000000000" with 18 decimals becomes 1.5 units,
            // which is then formatted with the token symbol and at most four significant digits.
            // The price, the decimals and the symbol must all be present.
            val unitCount = BigDecimal(totalPrice).movePointLeft(totalPriceDecimals)
            NumberFormatter.formatWithSuffix(
                unitCount,
                MathPrecision.MIDDLE,
                paymentTokenSymbol, maxSigDigits = 4
            )
        } else null

        // The rate is fetched for the currently selected network config, not from item.chainId. It
        // is requested even when the item has no sale.
        val ethToUsdRate = albeRioRepository.fetchPrice(
            appSettingsRepository.getNetworkConfig()
        )

        // If ethToUsdRate is null then can't convert price so set price USD to null
        val tokenAmount = item.sale?.totalPrice?.let { BigDecimal(it) }
        val tokenDecimals = item.sale?.paymentToken?.decimals
        val priceInUsdMaybe = if (tokenAmount == null ||
            tokenDecimals == null ||
            ethToUsdRate == null
        ) {
            null
        } else {
            // Example: 1.5 units at a rate of 2000 gives 3000 as a BigDecimal string. Unlike
            // priceMaybe, this value does not need a token symbol.
            tokenAmount.movePointLeft(tokenDecimals.toInt())
                .multiply(ethToUsdRate)
                .toString()
        }

        val imageObj = resolveImage(context = context, item = item)

        // An SVG image containing <animate> tags is marked as not visible
        var isVisible = true
        val imgAux = imageObj.imageUrl
        if (!imgAux.isNullOrEmpty() && imgAux.endsWith(".svg")) {
            // Only urls ending exactly in ".svg" are downloaded, so urls with an uppercase
            // extension or a query string skip this check and stay visible. The whole file is read
            // into a string before the temporary copy is deleted.
            val svgImage = svgDownloader.download(imgAux)
            isVisible = !FileUtils.read(svgImage).contains("<animate")
            TempFileUtils.delete(svgImage) // Clean up the downloaded file
        }

        // valueOf throws for names it doesn't know. After uppercasing, any standard string that
        // matches no NftStandard constant becomes null instead of failing the screen.
        val standard = try {
            item.standard?.let { NftStandard.valueOf(it.uppercase(Locale.ROOT)) }
        } catch (e: Exception) {
            null
        }

        val collection = item.collection
        // The collection image prefers imageUrl, then imageOriginalUrl, then largeImageUrl.
        // withImageSize changes the url only when the text after its last "s" parses as an
        // integer, so a url ending "=s250" ends in "=s" followed by the new pixel count.
        val collectionImage = itemMapper.withImageSize(
            context.getDimensionPixelSize(NftItemMapper.NFT_IMAGE_SIZE_LARGE),
            collection?.imageUrl ?: collection?.imageOriginalUrl ?: collection?.largeImageUrl
        )
        // A null or empty collection image falls back to the same tinted 24 placeholder that is
        // used for the creator logo.
        val logo = if (!(collectionImage.isNullOrEmpty())) {
            Image.ofUrls(
                collectionImage,
                itemMapper.withImageSize(context.getDimensionPixelSize(10), collectionImage)
            )
        } else {
            Image.ofDrawableResAndTint(
                R.drawable.ic_cover_image_24,
                context.getCompatColor(R.attr.text_icons_gray_300)
            )
        }

        // A username wins. Otherwise the profile address is shortened, and owner is null when the
        // profile has neither.
        val owner = item.profile?.user?.username ?: item.profile?.address?.shortenAddress()

        // The link is built from the profile address, not from item.owner.
        val openseaId = item.profile?.address?.let { "https://opensea.io/$it" }

        val chainName = NetworkConfig.lookup(item.chainId).displayName
        // This is null when the item has no owner. The base url comes from the selected network
        // config.
        val scannerUrl = item.owner?.let {
            val networkConfig = appSettingsRepository.getNetworkConfig()
            networkConfig.explorerUrl + "/address/" + it
        }

        // animationUrl falls back to imageOriginalUrl here without the availability checks that
        // were applied to imageUrl.
        return NftDetailsUiItem(
            nftId = item.id,
            chainId = item.chainId,
            contentType = contentType,
            collectionName = collection?.name ?: "",
            description = item.description,
            image = imageObj,
            imageUrl = imageUrl,
            brandImageUrl = logo,
            tokenTypeId = item.tokenId,
            contractAddress = item.tokenAddress,
            tokenPriceEthDisplay = priceMaybe,
            tokenPriceEth = null,
            traits = traits,
            collectionDescription = collection?.description,
            creatorProfileImageUrl = contentCreatorLogo,
            username = owner,
            openseaLink = openseaId,
            standard = standard,
            network = chainName,
            assetStringId = item.assetId,
            ownerAddress = item.owner,
            etherscanLink = scannerUrl,
            animationUrl = item.animationUrl ?: item.imageOriginalUrl,
            priceTokenSubunit = item.priceTokenSubunit,
            priceDecimals = item.priceDecimals,
            purchasePriceInUsd = priceInUsdMaybe,
            isVisible = isVisible,
            externalLink = item.externalLink,
        )
    }

    // Uses the first non-null image url when it exists remotely, else a placeholder
    private suspend fun resolveImage(context: Context, item: NftAssetDetails): Image {
        // This chain starts with the preview url, unlike the media chain. A non-null but empty
        // preview stops the chain, which gives the placeholder even when later urls exist.
        val imageUrlSource = item.imagePreviewUrl
            ?: item.imageOriginalUrl
            ?: item.imageUrl
            ?: item.animationUrl
        val imageObj = if (imageUrlSource.isNullOrEmpty() ||
            !isRemoteFileExists(imageUrlSource)
        ) {
            Image.ofDrawableResAndTint(
                R.drawable.ic_cover_image_48,
                context.getCompatColor(R.attr.text_icons_gray_300)
            )
        } else {
            // The thumbnail size is an eighth of the screen width: for 1080 px, (1080 / 2) / 4 =
            // 135. It is applied to the first non-null of the three thumbnail urls, and if all
            // three are null the thumbnail url is null.
            Image.ofUrls(
                imageUrlSource,
                itemMapper.withImageSize(
                    (context.getScreenWidth() / 2) / 4,
                    item.thumbnailUrl ?: item.contentThumbnailUrl ?: item.collectionThumbnailUrl
                )
            )
        }
        return imageObj
    }

    // Available means not empty and present either locally or remotely
    private suspend fun isImageAvailable(url: String?): Boolean {
        // A url that localFileChecker reports as existing skips isRemoteFileExists entirely.
        return when {
            url.isNullOrEmpty() -> false
            localFileChecker.exists(url) -> true
            else -> isRemoteFileExists(url)
        }
    }

    private suspend fun isRemoteFileExists(url: String?): Boolean = when {
        url.isNullOrEmpty() -> false
        else -> {
            // Any exception from the client is passed to AppLogger.d and counted as missing. A
            // failing check therefore leads to the next candidate url or to the placeholder
            // instead of aborting getAsset.
            try {
                remoteFileClient.d(url)
            } catch (ex: Exception) {
                AppLogger.d(ex)
                false
            }
        }
    }
}
