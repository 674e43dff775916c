package fillssource

/** Where a tap on one of a limit order's fills leads (implemented by fillsdata.FillsSourceImpl). */
interface FillsSource {
    /** Opens the details of the fill's event ([hash]: its event id). */
    fun openFill(chainId: Int, hash: String)
}
