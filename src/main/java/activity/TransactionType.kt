package activity

/**
 * The transaction kind the history list is filtered by (ALL: no filter).
 */
enum class TransactionType { ALL, TRADE, SEND, RECEIVE, CLAIM, STAKE, OTHER }
