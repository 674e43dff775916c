package app.videoplayer

/**
 * A dialog that lists the given lines (made by NavigationFactory.createListDialog).
 */
class ListDialog(val items: Array<String>)
