package assettabs

/** The token picker's name for the tab headers' layout inflater provider. */
internal typealias TabLayoutInflaterProvider = app.picker.tabs.LayoutInflaterProvider
