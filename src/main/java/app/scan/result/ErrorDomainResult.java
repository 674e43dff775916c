/*
 * Stateless singleton result. Any two ErrorDomainResult objects compare equal and share one fixed
 * hash code.
 */
package app.scan.result;

public final class ErrorDomainResult extends SecurityScanResult {
    public static final ErrorDomainResult INSTANCE = new ErrorDomainResult();

    /**
     * The result is true for this object or any other ErrorDomainResult, and false for null or any
     * other type.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorDomainResult) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 1604017150;
    }

    public String toString() {
        return "ErrorDomainResult";
    }
}
