/*
 * Describes one chain as a NetworkConfig subclass. A single shared instance carries the
 * constructor settings, and static fields hold the native token, fusion contract and gas-limit cut
 * that the overriding getters return. Callers read everything through the instance, and nothing
 * here is reassigned after class loading. getQuantityTag is not overridden, so that value comes
 * from NetworkConfig.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Arbitrum Network
 */
public final class ArbitrumNetwork extends NetworkConfig {

    /**
     * Arguments are positional, so swapping two same-typed values (the three booleans, or the two
     * address strings) still compiles. Here swap and send are both enabled, and 15 confirmations
     * are requested.
     */
    public static final ArbitrumNetwork instance = new ArbitrumNetwork(
            42161, "Arbitrum", R.drawable.logo_network_arbitrum, R.color.network_arbitrum, false,
            true, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0x82af49447d8a07e3bd95bd0d56f35241523fbab1", "0xfd086bc7cd5c481dcc9c85ebe478a1c0b69fcbb9",
            "Arbitrum Explorer", "https://arbiscan.io", 15
    );

    /**
     * Static fields initialise top to bottom, so instance is built before this field and the two
     * below are set. The getters read them on each call, so they hand back the assigned objects
     * once class loading completes.
     */
    public static final RawToken nativeToken = new RawToken(
            "ETH", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Ethereum", 18, "https://tokens.1inch.io/0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee.png"
    );
    /**
     * The address is the same string passed as limitOrderAddress to instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0x82af49447d8a07e3bd95bd0d56f35241523fbab1", true
    );
    /**
     * new BigDecimal(int) yields an exact whole number with scale 0.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(3165234));

    /**
     * Forwards all fourteen arguments to NetworkConfig unchanged and in the same order, with no
     * checks of its own.
     */
    public ArbitrumNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                           boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                           String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                           String limitOrderAddress, String routerAddress,
                           String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed,
                limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Each getter returns a static object, so every instance of this class shares the same token,
     * config and cut.
     */
    @Override
    public RawToken getNativeToken() {
        return nativeToken;
    }

    @Override
    public FusionConfig getFusionConfig() {
        return contractAddress;
    }

    @Override
    public EstimatedGasLimitCut getGasLimitCut() {
        return gasLimit;
    }

}
