package app.videoplayer

/**
 * A screen that shows one text (made by NavigationFactory.createTextScreen).
 */
class TextScreen(val text: String)
