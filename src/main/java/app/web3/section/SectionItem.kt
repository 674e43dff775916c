package app.web3.section

/**
 * Header row of a web3 catalog section: its title, id, optional logo and what its action does.
 */
class SectionItem(
    val title: String,
    val id: String,
    val action: SectionAction,
    imageUrl: String? = null,
) {
    /** Url of the section's logo, or null when the header shows none. */
    val logo: String? = imageUrl

    enum class SectionAction {
        /** No action on the header. */
        EMPTY,

        /** The header shows "see all", opening the whole section. */
        SEE_ALL,
    }
}
