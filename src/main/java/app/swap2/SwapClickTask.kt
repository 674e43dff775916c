/*
 * Handles a swap click by asking the swap state holder which gate applies. When the action is
 * allowed, the token warning is shown. When navigation is required, the IP dialog is opened. When
 * terms are needed, a terms screen is opened.
 */
package app.swap2

import app.swap.ActionAllowed
import app.swap.NavigationRequired
import app.swap.TermsRequired
import io.lanrerex.android.R
import kotlinx.coroutines.CoroutineScope

internal class SwapClickTask(private val viewModel: IxtaTorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        with(viewModel) {
            when (swapStateHolder.resolve()) {
                ActionAllowed -> showTokenWarning()
                NavigationRequired -> navigate(swapMessageFactory.createIpDialog())
                TermsRequired -> {
                    val title = application.getString(R.string.title_terms_and_conditions)
                    val description = application.getString(R.string.us_terms_conditions_description)
                    // This follows the same terms flow as ApproveClickTask, but it uses the key
                    // "us_agreement_request" and the title_terms_and_conditions title, and it
                    // reads its strings from the application.
                    navigate(
                        swapMessageFactory.createTermsScreen(
                            "us_agreement_request",
                            title,
                            description,
                            listOf(
                                application.getString(R.string.us_terms_bullet_1),
                                application.getString(R.string.us_terms_bullet_2),
                                application.getString(R.string.us_terms_bullet_3)
                            ),
                            ""
                        )
                    )
                }
            }
        }
    }
}
