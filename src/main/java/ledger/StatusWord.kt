package ledger

object StatusWord {
    const val SW_OK = 0x9000
}
