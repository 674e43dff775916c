/*
 * Supplies one chain's configuration through a NetworkConfig subclass. A static instance holds the
 * constructor values, and static fields give the native token, fusion contract, gas-limit cut and
 * block tag, each returned by an overriding getter. All references are final and shared.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Polygon Mainnet Network
 */
public final class PolygonNetwork extends NetworkConfig {

    /**
     * Uses "v1.3" with swap and send enabled and two confirmations.
     */
    public static final PolygonNetwork instance = new PolygonNetwork(
            137, "Polygon", R.drawable.logo_network_matic, R.color.network_matic, false,
            true, true, "v1.3", GasFee.GasFeeSpeed.STANDARD,
            "0x0000000000000000000000000000000000000000", "0x8f3cf7ad23cd3cadbd9735aff958023239c6a063",
            "Polygon Scan", "https://polygonscan.com", 2
    );

    /**
     * The icon link is keyed by a hex string different from this token's address argument.
     */
    public static final RawToken nativeToken = new RawToken(
            "MATIC", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "MATIC", 18, "https://tokens.1inch.io/0x7d1afa7b718fb893db30a3abc0cfc608aacfebb0.png"
    );
    /**
     * Unlike limitOrderAddress, this is a separate address string.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0x0d500b1d8e8ef31e21c99d1db9a6444d3adf1270", true
    );
    /**
     * An exact integer gas value with scale 0.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(527390));
    /**
     * Returned by getQuantityTag, replacing NetworkConfig's value.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Forwards the fourteen arguments unchanged to NetworkConfig.
     */
    public PolygonNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                          boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                          String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                          String limitOrderAddress, String routerAddress,
                          String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Getters read static fields per call, so instance's earlier construction does not leave them
     * null for callers.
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

    @Override
    public QuantityTag getQuantityTag() {
        return blockTag;
    }
}
