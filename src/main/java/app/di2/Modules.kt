package app.di2

/**
 * Marker types for the module instances the app component is built with; like NetworkModule and
 * DatabaseModule they hold no state, and providers only check them for null.
 */
class AppModule

class DeletedWalletsArgs

class UiModule

class DataModule

class SettingsModule

class StorageModule

class KeyStoreModule

class BrowserModule

class LocaleModule
