/*
 * Backs the NFT details screen by reading the NFT id, an optional color and the content ratio from
 * the saved state, then collecting the repository's details flow into nftDetails. A null emission
 * sets the error state instead. Menu results handed to onFragmentResult read nftDetails to open
 * the permalink, download the original content through DownloadManager into a public media folder,
 * or schedule a refresh. formatDescription turns markdown-like links, parenthesised URLs and
 * double-asterisk text into styled spans, and openLink posts a confirmation dialog for a URL. The
 * loading job is kept so onCleared can cancel it.
 */
package io.lanrerex.android.feature.nft.impl.presentation.details

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import common.RefreshRunnable
import spannable.setSpans
import ui.delegates.NftContentType
import app.addressbook.inject.ViewActionRunnable
import app.common.ext.fileExtension
import app.common.ext.getTypeface
import app.common.ext.parseUriOrNull
import app.common.ext.resolveThemeColor
import currentwallet.GetCurrentWalletUseCase
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.videoplayer.ContextActionClick
import app.videoplayer.TokenSelectAction
import app.log2.AppLogger
import app.nav.NavigationFactory
import blockchain.balance.NftRepository
import app.ui.span.ClickableLinkSpan
import app.nft.domain.NftTransferRepositories
import app.nft2.NftDetailsUiItem
import popup.PopupDialogConfig
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.wallet.dao.WalletRecordDao
import spans.TypefaceSpan
import app.util4.AnimationCache
import app.util4.FontWeight
import app.util4.ThreadUtils

internal class NftDetailsViewModel(
    val application: Application,
    val appearanceSettingsRepository: AppearanceSettingsRepository,
    val nftRepository: WalletRecordDao,
    savedStateHandle: SavedStateHandle,
    feeRepository: GetCurrentWalletUseCase,
    val tokenRepository: NftRepository,
    val networkProvider: NftTransferRepositories,
    val appSettingsRepository: AppSettingsRepository,
    val analytics: AnalyticsTracker,
    val linkOpener: NavigationFactory,
) : BaseViewModel() {

    /**
     * Matches "(http...)" or "(https...)". Group 1 starts after the opening parenthesis and keeps
     * the closing one, so callers strip it with removeSuffix.
     */
    private val urlPattern = (Regex("""\((https?://[.[^(^)]]+\))"""))
    /**
     * Matches "[text](url)". Group 1 is the visible text and group 2 the URL, which still carries
     * the trailing parenthesis.
     */
    private val linkWithTextPattern = (Regex("""\[([\w\s[^\[^\]]]+)]\((https?://[.[^(^)]]+\))"""))
    /**
     * Matches text wrapped in double asterisks; group 1 is the inner word and space characters
     * only.
     */
    private val boldPattern = (Regex("""[*]{2}([\w\s]+)[*]{2}"""))

    /**
     * Kept so onCleared can cancel the details collection.
     */
    var jobNftDetailsLoading: Job? = null
    /**
     * Latest non-null details from the flow; onFragmentResult returns early while it is still
     * null.
     */
    var nftDetails: NftDetailsUiItem? = null

    val loadingLiveData = MutableLiveData(true)
    val colorLiveData: LiveData<Int?> = MutableLiveData()
    val messageLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<NftDetailsScreenState>(NftDetailsScreenState.Loading)
    /**
     * Assigned in init from saved state, so it is declared without an initializer.
     */
    val contentRatioLiveData: MutableLiveData<Float>

    /**
     * Menu positions compared against the clicked position; -1 matches no real list index.
     */
    private var downloadPosition = -1
    private var refreshPosition = -1

    /**
     * Exposes colorLiveData as writable inside the module while outside callers see it read-only.
     */
    internal val mutableColorLiveData: MutableLiveData<Int?>
        get() = colorLiveData as MutableLiveData<Int?>

    init {
        // A missing or zero saved ratio falls back to 1f, so a stored 0f never reaches the layout.
        contentRatioLiveData = MutableLiveData(
            savedStateHandle.get<Float>(FRAGMENT_RATIO)?.takeIf { it != 0f } ?: 1f
        )
        // The id is mandatory; without it construction fails with IllegalArgumentException.
        val nftId = savedStateHandle.get<Long>(ARG_ID) ?: throw IllegalArgumentException(
            "Argument $ARG_ID must be not null"
        )

        // The color is only written when the key exists, otherwise colorLiveData keeps no value.
        if (savedStateHandle.contains(ARG_COLOR)) {
            mutableColorLiveData.value = savedStateHandle.get<Int?>(ARG_COLOR)
        }

        launchJob {
            // The launched job is stored so it can be cancelled when the ViewModel is cleared.
            jobNftDetailsLoading = viewModelScope.launch {
                tokenRepository.getNftDetails(
                    nftId = nftId,
                    feeRepository = feeRepository,
                ).collect { details ->
                    if (details == null) {
                        stateLiveData.value = NftDetailsScreenState.Error
                        loadingLiveData.value = false
                        // Returns from this emission only; collection keeps running and a later
                        // non-null emission still loads the details.
                        return@collect
                    }
                    nftDetails = details
                    loadNftDetails(nftId, feeRepository)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        val which = result.get(KEY_POSITION)
        when {
            requestKey == REQUEST_ITEM_CLICKED -> {
                // Position 0 always means the permalink entry. Nothing happens if nftDetails or
                // its permalink is null.
                if (which == 0) {
                    nftDetails?.permalink?.let { url ->
                        linkOpener.showMessage(application, url)
                    }
                } else if (which == downloadPosition) {
                    val downloadUri = nftDetails?.contentOriginalUrl?.parseUriOrNull()
                    val nft = nftDetails ?: return
                    downloadUri ?: return

                    // Builds a name like "NFT Cat 42" followed by the path's extension. An empty
                    // item name is skipped, giving "NFT 42…", and any slash or backslash becomes
                    // '_' so the name stays a single path segment.
                    val fileName = buildString {
                        append("NFT ")
                        nft.itemName.let {
                            if (it.isNullOrEmpty().not()) append(it).append(' ')
                        }
                        append(nft.tokenId)
                        val fileExtension = downloadUri.lastPathSegment?.fileExtension
                        if (fileExtension.isNullOrEmpty().not()) {
                            append(fileExtension)
                        }
                    }.replace('/', '_').replace('\\', '_')

                    val directory = getMediaDirectory(nft.contentType)
                    val destinationFile = File(directory, fileName)

                    // Any failure, including the require on the scheme inside downloadFile,
                    // retries the same destination with the item's image URL. A second failure is
                    // only logged.
                    runCatching {
                        downloadFile(downloadUri, destinationFile)
                    }.onFailure {
                        try {
                            val downloadableUri = Uri.parse(nft.itemImage.imageUrl)
                            downloadFile(downloadableUri, destinationFile)
                        } catch (e: Exception) {
                            AppLogger.error(e)
                        }
                    }
                } else if (which == refreshPosition) {
                    // Delays the refresh by 400 ms before posting RefreshRunnable.
                    ThreadUtils.postDelayed(delay = 400L, RefreshRunnable(this))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        jobNftDetailsLoading?.takeIf { it.isActive }?.cancel()
    }

    /**
     * Either reports completion at once for a file already present, or enqueues a system download
     * to the destination file. It throws for URIs that are not http or https.
     */
    private fun downloadFile(
        downloadUri: Uri,
        destinationFile: File,
    ) {
        val context = application
        val message = context.getString(R.string.text_nft_notification_downloading)
        // The same callback serves both the immediate path and the queued download.
        val onCompleted: () -> Unit = ::onDownloadCompleted
        when {
            // A file of at least 4 bytes counts as already downloaded
            destinationFile.exists() && destinationFile.length() >= 4L -> {
                onCompleted()
            }

            else -> {
                require(
                    value = downloadUri.scheme == "http" ||
                            downloadUri.scheme == "https"
                ) { "Uri scheme must start with http:// or https://" }

                // DownloadManager writes straight to the public media file; the title shown in its
                // notification is the localized downloading text.
                val request = DownloadManager.Request(downloadUri).apply {
                    setDestinationUri(Uri.fromFile(destinationFile))
                    setTitle(message)
                }
                val manager = context.getSystemService(DownloadManager::class.java)
                val id = manager.enqueue(request)
                // The completion callback is stored under the download id returned by enqueue.
                AnimationCache.pendingCallbacks.put(id, onCompleted)
            }
        }
    }

    /**
     * Posts ViewActionRunnable with code 1 after 400 ms.
     */
    private fun onDownloadCompleted() {
        ThreadUtils.postDelayed(
            runnable = ViewActionRunnable(1, this),
            delay = 400L,
        )
    }

    /**
     * Builds a browser destination for the URL and navigates to it through the base class.
     */
    fun openUrl(url: String) {
        val nextDest = linkOpener.createBrowserScreen(uri = url)
        navigate(nextDest)
    }

    /**
     * Returns null for null or empty input. Three passes run in order: "[text](url)" links, then
     * bare "(url)" links, then "**text**". Links with text go first because replacing them removes
     * their "(http" part, so the bare-URL pass cannot tag them again.
     */
    fun formatDescription(source: CharSequence?): SpannableStringBuilder? {
        source ?: return null
        if (source.isEmpty()) return null

        val brandColor = application.resolveThemeColor(R.attr.static_brand)
        val typeface = application.getTypeface(FontWeight.REGULAR)
        val builder = SpannableStringBuilder(source)

        var matcher: MatchResult? =
            linkWithTextPattern.find(input = builder, startIndex = 0)
        while (matcher != null) {
            val matchResult = matcher.groups
            if (matchResult.size < 3) {
                continue
            }

            val text = matchResult[1]?.value
                ?: continue

            // The captured link still ends with the closing parenthesis
            val url = matchResult[2]?.value
                ?.let { it.removeSuffix(")") }
                ?: continue

            builder.replace(
                matcher.range.first,
                matcher.range.last + 1,
                text,
            )
            val spans = listOf(
                ClickableLinkSpan(true, false, ContextActionClick(this, url)),
                ForegroundColorSpan(brandColor),
                TypefaceSpan(typeface),
            )
            // Link spans get a clickable action carrying the URL, the brand color and the regular
            // typeface.
            builder.setSpans(spans, matcher.range.first, matcher.range.first + text.length)
            matcher = linkWithTextPattern.find(
                input = builder,
                startIndex = matcher.range.first + text.length
            )
        }

        // Text is not replaced here, so the parentheses stay visible. The span starts one
        // character after the match to skip "(" and covers only the URL.
        matcher = urlPattern.find(input = builder, startIndex = 0)
        while (matcher != null) {
            val matchResult = matcher.groups
            if (matchResult.size < 2) {
                continue
            }
            val url = matchResult[1]
                ?.let { it.value.removeSuffix(")") }
                ?: continue
            val spans = listOf(
                ClickableLinkSpan(true, false, ContextActionClick(this, url)),
                ForegroundColorSpan(brandColor),
                TypefaceSpan(typeface),
            )
            builder.setSpans(spans, matcher.range.first + 1, matcher.range.first + 1 + url.length)
            matcher = urlPattern.find(
                input = builder,
                startIndex = matcher.range.first + url.length
            )
        }

        matcher = boldPattern.find(input = builder, startIndex = 0)
        while (matcher != null) {
            val matchResult = matcher.groups
            if (matchResult.size < 2) {
                continue
            }
            val text = matchResult[1]?.value
                ?: continue

            // "**hi**" becomes "hi" with a typeface span over those two characters. Inclusive
            // flags let the span grow with text typed at its edges.
            builder.replace(
                matcher.range.first,
                matcher.range.last + 1,
                text,
            )
            builder.setSpan(
                TypefaceSpan(typeface),
                matcher.range.first,
                matcher.range.first + text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            matcher = boldPattern.find(
                input = builder,
                startIndex = matcher.range.first + text.length
            )
        }

        return builder
    }

    /**
     * The message is the localized description, a newline, then the URL. The URL is found with
     * indexOf and colored and underlined. Confirming runs TokenSelectAction with the URL, and
     * there is no secondary action.
     */
    fun openLink(context: Context, url: String) {
        val gradientBuilder = SpannableStringBuilder()
            .append(
                context.getString(R.string.text_common_open_link_description)
            ).append(
                '\n'
            ).append(
                url
            )
        val indexOf = gradientBuilder.indexOf(url)
        val spans = listOf(
            ForegroundColorSpan(application.resolveThemeColor(R.attr.static_brand)),
            UnderlineSpan(),
        )
        for (span: Any in spans) {
            gradientBuilder.setSpan(
                span,
                indexOf,
                indexOf + url.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        val dialogConfig = PopupDialogConfig(
            title = context.getString(R.string.text_common_open_link_title),
            message = gradientBuilder,
            buttonText = context.getString(R.string.action_yes),
            onPrimaryClick = TokenSelectAction(
                this,
                url
            ),
            onSecondaryClick = null
        )
        postMessage(message = dialogConfig)
    }

    /**
     * Maps three known marketplace codes to display names. Null or any other code gets the generic
     * localized website label.
     */
    fun getMarketplaceName(name: String?): String {
        when (name) {
            "OPENSEA" -> return "OpenSea"
            "RARIBLE" -> return "Rarible"
            "POAP" -> return "Poap"
        }
        return application.getString(R.string.text_token_details_website)
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_COLOR = "color"

        private const val DIRECTORY_NTS = "AcmeWallet"

        private const val REQUEST_ITEM_CLICKED = "itemClicked"
        private const val KEY_POSITION = "position"
        /**
         * Public so the caller can put the content ratio into the arguments under the same key.
         */
        const val FRAGMENT_RATIO = "contentRatio"

        /**
         * Images and animations go to Pictures, audio to Music and video to Movies; every other
         * type goes to Downloads. Each case uses the same subfolder, and mkdirs is called on every
         * lookup so the folder exists before DownloadManager writes.
         */
        fun getMediaDirectory(contentType: NftContentType) =
            when (contentType) {
                NftContentType.IMAGE,
                NftContentType.ANIMATION -> {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        DIRECTORY_NTS
                    ).apply { mkdirs() }
                }
                NftContentType.AUDIO -> {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        DIRECTORY_NTS
                    ).apply { mkdirs() }
                }
                NftContentType.VIDEO -> {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                        DIRECTORY_NTS
                    ).apply { mkdirs() }
                }
                else -> {
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        DIRECTORY_NTS
                    ).apply { mkdirs() }
                }
            }
    }
}
