/*
 * Contract for any type that reports a display name and an integer chain id.
 */
package network.info;

public interface AnalyticsMetaInfoProvider {

    String getName();
    int getChainId();

}
