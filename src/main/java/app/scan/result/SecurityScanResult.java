/*
 * Joins two scan results into one. When both are TelviDorReport values, merge picks the more
 * severe status and combine builds a new report from the reasons and items of both. Any other
 * pairing collapses to one of the two error singletons, ErrorTxResult or ErrorDomainResult.
 */
package app.scan.result;

import io.lanrerex.android.domain.scam_protection.api.ReasonItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base type of security scan results.
 */
public abstract class SecurityScanResult {
    /**
     * Combines two scan results, keeping the most severe status.
     */
    public static final class ScanResultMerger {
        /**
         * The argument order matters: only first is checked for ErrorTxResult and only second for
         * ErrorDomainResult.
         */
        public static SecurityScanResult merge(
                SecurityScanResult first,
                SecurityScanResult second) {
            // A null first returns second unchanged, even when second is also null.
            if (first == null) {
                return second;
            } else {
                TelviDorReport domSource = (
                        first instanceof TelviDorReport
                ) ? (TelviDorReport) first : null;
                TelviDorReport txSource = (
                        second instanceof TelviDorReport
                ) ? (TelviDorReport) second : null;
                // Status precedence is MALICIOUS, then WARNING, then BENIGN. For example, WARNING
                // plus BENIGN gives WARNING, and WARNING plus MALICIOUS gives MALICIOUS.
                if (domSource != null && txSource != null) {
                    if (domSource.status == TokenStatus.MALICIOUS
                            ||
                            txSource.status == TokenStatus.MALICIOUS
                    ) {
                        return ScanResultMerger.combine(TokenStatus.MALICIOUS, domSource, txSource);
                    } else if (domSource.status == TokenStatus.WARNING
                            ||
                            txSource.status == TokenStatus.WARNING
                    ) {
                        return ScanResultMerger.combine(TokenStatus.WARNING, domSource, txSource);
                    } else {
                        return ScanResultMerger.combine(TokenStatus.BENIGN, domSource, txSource);
                    }
                } else {
                    // This branch is reached when at least one side is not a report, or when
                    // second is null.
                    SecurityScanResult lastResult = (
                            first instanceof ErrorTxResult
                    ) ? first : null;
                    // If first is not an ErrorTxResult, the result is second when second is an
                    // ErrorDomainResult, and ErrorTxResult otherwise. For example, a report plus
                    // ErrorDomainResult yields ErrorDomainResult, while ErrorDomainResult plus a
                    // report yields ErrorTxResult.
                    if (lastResult == null) {
                        ErrorDomainResult firstResult = (
                                second instanceof ErrorDomainResult
                        ) ? (ErrorDomainResult) second : null;
                        if (firstResult == null) {
                            lastResult = ErrorTxResult.INSTANCE;
                        } else {
                            lastResult = firstResult;
                        }
                    }

                    return lastResult;
                }
            }
        }

        // Merges reasons (unique by title) and items of both reports under the given status
        public static TelviDorReport combine(
                TokenStatus status,
                TelviDorReport first,
                TelviDorReport other
        ) {
            // A null reason or item list counts as empty, so the new report always gets non-null
            // lists.
            List<ReasonItem> reasons = new ArrayList<>();
            List<ReasonItem> firstReasons = first.reason;
            if (firstReasons != null) {
                reasons.addAll(firstReasons);
            }
            List<ReasonItem> otherReasons = other.reason;
            if (otherReasons != null) {
                reasons.addAll(otherReasons);
            }
            // Only the first reason with a given title is kept, and first's reasons come before
            // other's. For example, titles [A, B] and [B, C] give A, first's B, then C.
            Set<String> seenTitles = new HashSet<>();
            List<ReasonItem> uniqueReasons = new ArrayList<>();
            for (ReasonItem reason : reasons) {
                if (seenTitles.add(reason.getTitle())) {
                    uniqueReasons.add(reason);
                }
            }
            // Items are joined in order with no de-duplication.
            List<Object> items = new ArrayList<>();
            List<Object> firstItems = first.items;
            if (firstItems != null) {
                items.addAll(firstItems);
            }
            List<Object> otherItems = other.items;
            if (otherItems != null) {
                items.addAll(otherItems);
            }
            return new TelviDorReport(
                    status,
                    uniqueReasons,
                    items
            );
        }
    }
}
