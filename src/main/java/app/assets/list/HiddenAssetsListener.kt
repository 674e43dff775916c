package app.assets.list

import app.ui.list.ItemCallback

/** The home's hidden-tokens row's tap, which the row's click listener hands on as an [ItemCallback]. */
interface HiddenAssetsListener : ItemCallback
