/*
 * When run, posts the chosen language as a navigation event on the app-wide bus, fires the view
 * model's one-shot event, then refetches the news list from the API only.
 */
package app.language

import app.diff.FetchMode
import app.util4.FlowBus
import app.util4.NavigationEvent

class LanguageSelectedHandler(
    private val language: Language,
    private val viewModel: LanguageViewModel
) {

    suspend operator fun invoke() {
        FlowBus.emit(NavigationEvent.ChangeLanguage(language))
        viewModel.singleEvent.postValue(Unit)
        viewModel.newsRepository.getNewsList(FetchMode.ONLY_API)
    }
}
