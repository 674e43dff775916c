/*
 * Fixes one chain's settings as a NetworkConfig subclass. The shared static instance carries the
 * constructor values, and static fields supply the native token, fusion contract and gas-limit cut
 * through three overriding getters. getQuantityTag is not overridden here, so NetworkConfig
 * decides that value.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Fantom Network
 */
public final class FantomNetwork extends NetworkConfig {

    /**
     * Swap is disabled and send enabled, with one confirmation. Positional same-typed arguments
     * are not checked against each other.
     */
    public static final FantomNetwork instance = new FantomNetwork(
            250, "Fantom", R.drawable.logo_network_fantom, R.color.network_arbitrum, false,
            false, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0x21be370d5312f44cb42ce377bc9b8a0cef1a4c83", "0x8d11ec38a3eb5e956b052f67da8bdc9bef8abf3e",
            "FtmScan", "https://ftmscan.com", 1
    );

    /**
     * The icon link is keyed by a hex string that differs from both this token's address and
     * contractAddress.
     */
    public static final RawToken nativeToken = new RawToken(
            "FTM", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Fantom", 18, "https://tokens.1inch.io/0x99c6e435ec259a7e8d65e1955c9423db624ba54c.png"
    );
    /**
     * Same string as the limitOrderAddress passed to instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0x21be370d5312f44cb42ce377bc9b8a0cef1a4c83", true
    );
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));

    /**
     * Forwards the arguments to NetworkConfig in order, unchanged.
     */
    public FantomNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                         boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                         String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                         String limitOrderAddress, String routerAddress,
                         String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Getters read the static fields on each call. This lets them return values assigned after
     * instance was built.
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
