/*
 * Supplies a title and subtitle from settings: the country code as title and the chosen language
 * name as subtitle, each with a fixed fallback.
 */
package app.di2;

import app.data.TitledEntry;

import app.settings3.AppSettingsRepository;
import app.settings3.ConfigRepository;

import locale.Language;

public final class LocaleSource implements TitledEntry {
    public final ConfigRepository configRepository;
    public final AppSettingsRepository settingsRepository;

    public LocaleSource(AppSettingsRepository settings, ConfigRepository repository) {
        this.configRepository = repository;
        this.settingsRepository = settings;
    }

    @Override
    public final String getTitle() {
        String country = this.configRepository.getCountryCode();
        // A null country code falls back to "US".
        return country == null ? "US" : country;
    }

    @Override
    public final String getSubtitle() {
        AppSettingsRepository settings = this.settingsRepository;
        Language language = settings.getLanguage();
        String name;
        // Fallback order is the selected language's name, then the device language, then "EN";
        // with no selected language and a null device language the result is "EN".
        if (language == null || (name = language.name()) == null) {
            name = settings.getDeviceLanguage();
            if (name == null) {
                name = "EN";
            }
        }
        return name;
    }
}
