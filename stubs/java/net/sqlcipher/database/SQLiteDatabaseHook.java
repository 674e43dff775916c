/*
 * Stand-in for SQLCipher's database hook, written from its one caller (the WalletConnect SDK's storage
 * module), which passes none: nothing here is called.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
}
