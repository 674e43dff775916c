/*
 * Builds the language picker's rows from the Language enum and checks the one matching the saved
 * app language, or the device locale when none is saved. Picking a row unchecks the old one, posts
 * both indexes so each row can redraw, saves the language and runs LanguageSelectedHandler in a
 * job, which fires singleEvent and refetches news.
 */
package app.language

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.SelectItem
import app.base.BaseViewModel
import app.common.ext.spToPx
import app.data.NewsRepository
import app.drawable.IconInfo
import app.settings3.AppSettingsRepository
import app.util4.SingleLiveEvent
import java.util.Locale

class LanguageViewModel(
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    val newsRepository: NewsRepository
) : BaseViewModel() {

    /**
     * Position of the checked row; stays -1 when no enum entry matches the current locale, so
     * selectItem then has no old row to clear.
     */
    var selectedIndex = -1

    private val selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    val selectedIndexState: LiveData<Int> = selectedIndexLiveData
    val singleEvent = SingleLiveEvent<Unit>()
    val singleEventState: LiveData<Unit> = singleEvent

    val languageItems: ArrayList<SelectItem>

    init {
        val language: String? = appSettingsRepository.appLanguage?.name
        val currentLocale = if (language == null) {
            // With no saved language, falls back to the device's primary locale, read the API 24+
            // way where available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                application.resources.configuration.locales.get(0)
            else
                @Suppress("DEPRECATION")
                application.resources.configuration.locale
        } else {
            Locale(language)
        }
        // Rows follow enum order, so a row's index and itemId are its enum position; selectItem
        // relies on this when it indexes Language.values().
        languageItems = Language.values().mapIndexed { index, it ->
            val itemLocale = Locale(it.name)
            // Only language codes are compared, so a device locale of en_US checks the row whose
            // enum name is en.
            val isSelected = itemLocale.language == currentLocale.language
            if (isSelected) selectedIndex = index
            SelectItem(
                itemId = index,
                icon = IconInfo(
                    application,
                    it.iconRes,
                    application.spToPx(16f)
                ),
                title = itemLocale.getDisplayName(itemLocale).replaceFirstChar { it.titlecase() },
                selected = isSelected
            )
        } as ArrayList<SelectItem>

    }

    /**
     * Marks the language at [index] (its position in the list), stores it and restarts the screen
     * in it; the language already shown changes nothing.
     */
    fun selectItem(index: Int) {
        if (index == selectedIndex) return
        val language = Language.values()[index]
        languageItems.getOrNull(selectedIndex)?.let {
            it.selected = false
            // The old index is posted first so observers redraw the unchecked row before the new
            // index arrives.
            selectedIndexLiveData.value = selectedIndex
        }
        languageItems[index].selected = true
        selectedIndex = index
        selectedIndexLiveData.value = index
        appSettingsRepository.appLanguage = language
        launchJob { LanguageSelectedHandler(language, this@LanguageViewModel)() }
    }
}
