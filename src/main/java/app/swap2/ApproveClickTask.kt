/*
 * Handles an approve click by asking the quote fetcher which gate applies. When the action is
 * allowed, approval is requested at once. When navigation is required, the IP dialog is opened.
 * When terms are required, a terms screen is built from localized strings read through the view
 * model's context.
 */
package app.swap2

import app.swap.ActionAllowed
import app.swap.NavigationRequired
import app.swap.TermsRequired
import io.lanrerex.android.R
import kotlinx.coroutines.CoroutineScope

internal class ApproveClickTask(private val viewModel: PresetsQueryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        with(viewModel) {
            when (quoteFetcher.resolve()) {
                ActionAllowed -> requestApproval()
                NavigationRequired -> navigate(approvalUseCase.createIpDialog())
                TermsRequired -> {
                    val title = context.getString(R.string.us_terms)
                    val description = context.getString(R.string.us_terms_conditions_description)
                    // The key "sign_for_approve" marks this terms request; SwapClickTask opens the
                    // same kind of screen under "us_agreement_request".
                    navigate(
                        approvalUseCase.createTermsScreen(
                            "sign_for_approve",
                            title,
                            description,
                            listOf(
                                context.getString(R.string.us_terms_bullet_1),
                                context.getString(R.string.us_terms_bullet_2),
                                context.getString(R.string.us_terms_bullet_3)
                            ),
                            ""
                        )
                    )
                }
            }
        }
    }
}
