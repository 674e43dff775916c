/*
 * Pins down one chain's configuration by subclassing NetworkConfig. A static instance is built
 * from fixed constructor arguments, while separate static fields provide the native token, fusion
 * contract, gas-limit cut and block tag. The four getters return those shared objects, and nothing
 * is reassigned after class loading.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Avalanche Network
 */
public final class AvalancheNetwork extends NetworkConfig {

    /**
     * Positional arguments: swap and send are both enabled, and three confirmations are requested.
     */
    public static final AvalancheNetwork instance = new AvalancheNetwork(
            43114, "Avalanche", R.drawable.logo_network_avalance, R.color.network_avalance, false,
            true, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0xb31f66aa3c1e785363f0875a1b74e27b85fd66c7", "0xc7198437980c041c805a1edcba50c1ce5db95118",
            "SnowTrace", "https://snowtrace.io", 3
    );

    /**
     * The icon link is keyed by the same hex string as contractAddress, not by this token's own
     * address argument.
     */
    public static final RawToken nativeToken = new RawToken(
            "AVAX", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Avalanche", 18, "https://tokens.1inch.io/0xb31f66aa3c1e785363f0875a1b74e27b85fd66c7.png"
    );
    /**
     * Same string as the limitOrderAddress passed to instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0xb31f66aa3c1e785363f0875a1b74e27b85fd66c7", true
    );
    /**
     * Exact integer BigDecimal, the same 300000 that most networks in this package use.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * getQuantityTag hands this value back, overriding NetworkConfig.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Forwards the fourteen arguments unchanged to NetworkConfig.
     */
    public AvalancheNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                            boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                            String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                            String limitOrderAddress, String routerAddress,
                            String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * The getters read static fields at call time. That is why they see assigned values even
     * though instance is created before those fields.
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
