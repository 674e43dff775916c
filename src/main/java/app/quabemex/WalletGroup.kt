package app.quabemex

/** The wallet picker's tabs, in the order they are shown. */
enum class WalletGroup { All, Private, Groups, Watching }
