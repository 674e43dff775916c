/*
 * Registers one chain's settings as a NetworkConfig subclass. The static instance holds the
 * constructor values, and static fields supply the native token, fusion contract, gas-limit cut
 * and block tag that the four overriding getters return. Nothing is reassigned after class
 * loading, so every caller sees the same objects.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Aurora Network
 */
public final class AuroraNetwork extends NetworkConfig {

    /**
     * Swap is disabled while send stays enabled, and a single confirmation is requested. Swapping
     * the same-typed booleans or address strings would still compile.
     */
    public static final AuroraNetwork instance = new AuroraNetwork(
            1313161554, "Aurora", R.drawable.logo_network_aurora, R.color.network_aurora, false,
            false, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0xc9bdeed33cd01541e1eed10f90519d2c06fe3feb", "0x4988a896b1227218e4a686fde5eabdcabd91571f",
            "Aurora Scan", "https://aurorascan.dev", 1
    );

    /**
     * Declared after instance, so this field is still null while instance is being constructed.
     * getNativeToken reads it per call, after class initialisation has assigned it.
     */
    public static final RawToken nativeToken = new RawToken(
            "ETH", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Ethereum", 18, "https://tokens.1inch.io/0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee.png"
    );
    /**
     * Reuses the limitOrderAddress string given to instance, with the boolean flag set to false.
     */
    public static final FusionConfig contractAddress = new FusionConfig("0xc9bdeed33cd01541e1eed10f90519d2c06fe3feb", false);
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * getQuantityTag returns this value, replacing whatever NetworkConfig would supply.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Passes every argument straight to NetworkConfig in declaration order, with no validation.
     */
    public AuroraNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                         boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                         String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                         String limitOrderAddress, String routerAddress,
                         String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed,
                limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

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
