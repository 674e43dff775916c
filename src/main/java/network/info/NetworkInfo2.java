package network.info;

/**
 * Implementations identify a network by a display name and a numeric chain id.
 */
public interface NetworkInfo2 {

    String getName();
    int getChainId();

}
