package ui.cells

/** The token row's tap, handed to its click callback (TokenValueAdapterBinder). */
class TokenClickListener(private val onClick: (TokenValueCell) -> Unit) : (TokenValueCell) -> Unit {
    override fun invoke(cell: TokenValueCell) = onClick(cell)
}

/** A tap on the row's start icon: the icon's value goes to the callback. */
class IconStartClickListener(private val onClick: (String?) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onClick(value)
}

/** A tap on the row's end icon: the same callback as the start icon's. */
class IconEndClickListener(private val onClick: (String?) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onClick(value)
}

/** A tap on the title's action. */
class TitleActionClickListener(private val onClick: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) = onClick(value)
}
