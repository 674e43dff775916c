/*
 * Declares an empty class, visible only inside this package, with no members.
 */
package wallet.core.jni.proto;

class Stellar$1 {
}
