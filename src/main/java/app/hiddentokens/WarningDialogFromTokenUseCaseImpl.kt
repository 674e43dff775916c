/*
 * Builds the warning dialog content for a custom token, choosing the dialog by token type. Warned
 * custom tokens get a limited-info dialog whose token row shows the first provider's image and
 * name. Unsafe custom tokens get an unverified-token dialog whose row carries an error-tinted
 * marker and a "no source" note. Every other type yields no dialog. Both dialogs show one
 * AddressCell for the token, pass moreInfoKey through as the button request code, and label the
 * proceed action by whether the user is selecting or adding the token.
 */
package app.hiddentokens

import android.content.Context
import app.common.ext.resolveThemeColor
import domain.TokenImageResolver
import customtokens.WarningMessageSource
import io.lanrerex.android.R
import io.lanrerex.android.cells.AddressCell
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.address.CellImage
import io.lanrerex.android.data.entities.token.TokenImage

class WarningDialogFromTokenUseCaseImpl(
    private val context: Context,
    private val providerResolver: TokenImageResolver,
) : WarningMessageSource<TokenModel> {
    /**
     * Returns null for every token type except CUSTOM_WARNED and CUSTOM_UNSAFE, so callers must
     * treat null as "show nothing".
     */
    override suspend fun buildWarningMessage(
        model: TokenModel,
        isSelect: Boolean,
        moreInfoKey: String?,
    ): ShowcaseInfoMessage? {

        return when (model.type) {
            TokenModel.TokenType.CUSTOM_WARNED -> getLimitedInfoTokenMessage(
                model = model,
                isSelect = isSelect,
                moreInfoKey = moreInfoKey,
            )

            TokenModel.TokenType.CUSTOM_UNSAFE -> {
                // When selecting, the unsafe dialog reuses the limited-info "select anyway" label;
                // only the add label differs between the two dialogs.
                val primaryButtonText = if (isSelect) {
                    context.getString(R.string.action_limited_info_token_warning_select_anyway)
                } else {
                    context.getString(R.string.action_custom_token_add_anyway)
                }
                // Here "view in explorer" is the main button and the error-tinted proceed action
                // is the additional one, which is the reverse of the limited-info layout.
                ShowcaseInfoMessage(
                    title = context.getString(R.string.title_unverified_token_warning),
                    description = context.getString(R.string.text_unverified_token_warning_description),
                    mainIcon = R.attr.ph_token_warning_sign_circle_fill,
                    clickButtonsRequestCode = moreInfoKey,
                    list = listOf(
                        AddressCell(
                            address = model.address,
                            image = CellImage(
                                tokenImage = TokenImage(model.imageUrl, model.address, model.code),
                            ),
                            name = model.name,
                            code = model.code,
                            addendumImage = Image.ofDrawableResAndTint(
                                R.drawable.ic_warning_error_16,
                                context.resolveThemeColor(R.attr.text_icons_error),
                            ),
                            addendumText = context.getString(R.string.text_token_warning_no_source),
                        )
                    ),
                    mainButton = ShowcaseInfoMessage.ShowcaseButton(
                        title = context.getString(R.string.action_view_in_explorer),
                    ),
                    additionalButton = ShowcaseInfoMessage.ShowcaseButton(
                        tint = R.attr.text_icons_error,
                        title = primaryButtonText,
                    ),
                )
            }

            else -> null
        }
    }

    /**
     * Builds the CUSTOM_WARNED dialog; its proceed action is the main button and "view in
     * explorer" is the additional button.
     */
    private suspend fun getLimitedInfoTokenMessage(
        model: TokenModel,
        isSelect: Boolean,
        moreInfoKey: String?,
    ): ShowcaseInfoMessage {
        // Only the first resolved image is used below; if none resolve, the row shows no addendum
        // image.
        val images = providerResolver.getProviderImages(true, model.providerNames)
        // For example, providerNames ["A", "B"] formats the source text with "A". A null or empty
        // list leaves source null, so the row shows no addendum text.
        val source = model.providerNames?.firstOrNull()?.let {
            context.getString(R.string.text_token_warning_source, it)
        }

        val primaryButtonText = if (isSelect) {
            context.getString(R.string.action_limited_info_token_warning_select_anyway)
        } else {
            context.getString(R.string.action_limited_info_token_warning_add_anyway)
        }

        return ShowcaseInfoMessage(
            mainIcon = R.attr.ph_info_sign_circle_fill,
            title = context.getString(R.string.title_limited_info_token_warning),
            description = context.getString(R.string.text_limited_info_token_warning_description),
            list = listOf(
                AddressCell(
                    address = model.address,
                    image = CellImage(
                        tokenImage = TokenImage(model.imageUrl, model.address, model.code),
                    ),
                    name = model.name,
                    code = model.code,
                    addendumImage = images.firstOrNull(),
                    addendumText = source,
                )
            ),
            clickButtonsRequestCode = moreInfoKey,
            mainButton = ShowcaseInfoMessage.ShowcaseButton(
                title = primaryButtonText,
            ),
            additionalButton = ShowcaseInfoMessage.ShowcaseButton(
                title = context.getString(R.string.action_view_in_explorer),
            ),
        )
    }
}
