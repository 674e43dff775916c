package feeimpl

import app.settings3.AppSettingsRepository

/**
 * Whether the selected network lets a transaction go through the private relay (the rabbit hole).
 * Its one member is the settings repository whose selected network the swap confirm observes.
 */
class RabbitHoleAvailability(
    val settingsRepository: AppSettingsRepository,
)
