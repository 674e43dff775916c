/*
 * Stateless singleton result. Any two ErrorTxResult objects compare equal and share one fixed hash
 * code.
 */
package app.scan.result;

public final class ErrorTxResult extends SecurityScanResult {
    public static final ErrorTxResult INSTANCE = new ErrorTxResult();

    /**
     * The result is true for this object or any other ErrorTxResult, and false for null or any
     * other type.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorTxResult) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 1015139390;
    }

    public String toString() {
        return "ErrorTxResult";
    }
}
