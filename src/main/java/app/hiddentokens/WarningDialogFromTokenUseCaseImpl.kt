package app.hiddentokens

import android.content.Context
import app.common.ext.resolveThemeColor
import customtokens.TokenImageResolver
import customtokens.WarningMessageSource
import io.lanrerex.android.R
import io.lanrerex.android.cells.AddressCell
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.address.CellImage

class WarningDialogFromTokenUseCaseImpl(
    private val context: Context,
    private val providerResolver: TokenImageResolver,
) : WarningMessageSource<TokenModel> {
    override suspend fun buildWarningMessage(
        model: TokenModel,
        isSelect: Boolean,
        moreInfoKey: String?,
    ): ShowcaseInfoMessage? {

        // Only limited-info and custom tokens get a warning; any other type returns null, so
        // callers must treat null as "no dialog needed".
        return when (model.type) {
            SdkTokenModel.Type.LIMITED_INFO -> getLimitedInfoTokenMessage(
                model = model,
                isSelect = isSelect,
                moreInfoKey = moreInfoKey,
            )

            SdkTokenModel.Type.CUSTOM -> {
                // In select mode both token types share the same "select anyway" label; only the
                // add label differs by type.
                val primaryButtonText = if (isSelect) {
                    context.getString(R.string.action_limited_info_token_warning_select_anyway)
                } else {
                    context.getString(R.string.action_custom_token_add_anyway)
                }
                // Here the error-tinted confirm goes on mainButton and the explorer link on
                // primaryButton, the reverse of the limited-info layout.
                ShowcaseInfoMessage(
                    title = context.getString(R.string.title_unverified_token_warning),
                    message = context.getString(R.string.text_unverified_token_warning_description),
                    icon = R.attr.ph_token_warning_sign_circle_fill,
                    moreInfoKey = moreInfoKey,
                    cells = listOf(
                        AddressCell(
                            address = model.address,
                            image = CellImage(
                                imageUrl = model.tokenImage,
                            ),
                            title = model.name,
                            subtitle = model.code,
                            coinNetworkBadge = Image.ofDrawableResAndTint(
                                drawableResId = R.drawable.ic_warning_error_16,
                                iconTintColor = context.resolveThemeColor(R.attr.text_icons_error),
                            ),
                            coinNetworkBadgeTitle = context.getString(R.string.text_token_warning_no_source),
                        )
                    ),
                    primaryButton = ShowcaseInfoMessage.ShowcaseButton(
                        title = context.getString(R.string.action_view_in_explorer),
                    ),
                    mainButton = ShowcaseInfoMessage.ShowcaseButton(
                        iconColorAttr = R.attr.text_icons_error,
                        title = primaryButtonText,
                    ),
                )
            }

            else -> null
        }
    }

    private suspend fun getLimitedInfoTokenMessage(
        model: TokenModel,
        isSelect: Boolean,
        moreInfoKey: String?,
    ): ShowcaseInfoMessage {
        // Provider names may be null; the badge logo and source caption both come from the first
        // entry only.
        val images = providerResolver.getTokenImages(model.providerNames)
        // With no provider names the source caption is null, so the cell shows no caption.
        val source = model.providerNames?.firstOrNull()?.let {
            context.getString(R.string.text_token_warning_source, it)
        }

        val primaryButtonText = if (isSelect) {
            context.getString(R.string.action_limited_info_token_warning_select_anyway)
        } else {
            context.getString(R.string.action_limited_info_token_warning_add_anyway)
        }

        // Unlike the custom-token dialog, the confirm action sits on primaryButton and the
        // explorer link on mainButton.
        return ShowcaseInfoMessage(
            icon = R.attr.ph_info_sign_circle_fill,
            title = context.getString(R.string.title_limited_info_token_warning),
            message = context.getString(R.string.text_limited_info_token_warning_description),
            cells = listOf(
                AddressCell(
                    address = model.address,
                    image = CellImage(
                        imageUrl = model.tokenImage,
                    ),
                    title = model.name,
                    subtitle = model.code,
                    coinNetworkBadge = Image.ofUrl(images.firstOrNull()?.logoUrl),
                    coinNetworkBadgeTitle = source,
                )
            ),
            moreInfoKey = moreInfoKey,
            primaryButton = ShowcaseInfoMessage.ShowcaseButton(
                title = primaryButtonText,
            ),
            mainButton = ShowcaseInfoMessage.ShowcaseButton(
                title = context.getString(R.string.action_view_in_explorer),
            ),
        )
    }
}
