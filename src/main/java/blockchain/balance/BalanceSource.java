/*
 * Declares an empty interface with no methods; implementing it adds no behaviour.
 */
package blockchain.balance;

public interface BalanceSource {
}
