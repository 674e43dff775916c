/*
 * Sets one chain's NetworkConfig through a shared static instance, plus static fields for the
 * native token, fusion contract and gas-limit cut returned by three overriding getters. No
 * block-tag override exists here, so getQuantityTag comes from NetworkConfig.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Optimism Network
 */
public final class OptimismNetwork extends NetworkConfig {

    /**
     * Both swap and send are disabled, and two confirmations are requested.
     */
    public static final OptimismNetwork instance = new OptimismNetwork(
            10, "Optimism", R.drawable.logo_network_optimism, R.color.network_optimism, false,
            false, false, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0xdd54251a35078ba39e3ad5fb059f9aa243693b9d", "0xda10009cbd5d07dd0cecc66161fc93d7c9000da1",
            "Optimistic Etherscan", "https://optimistic.etherscan.io", 2
    );

    public static final RawToken nativeToken = new RawToken(
            "ETH", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Ethereum", 18, "https://tokens.1inch.io/0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee.png"
    );
    /**
     * This address differs from limitOrderAddress and matches the string BaseNetwork uses.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0x4200000000000000000000000000000000000006", true
    );
    /**
     * The only network in this package using the two-argument EstimatedGasLimitCut constructor.
     * Both values are exact integers, and how each is applied is decided inside
     * EstimatedGasLimitCut.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(21000), new BigDecimal(5596708));

    /**
     * Passes every argument unchanged to NetworkConfig.
     */
    public OptimismNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                           boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                           String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                           String limitOrderAddress, String routerAddress,
                           String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Static fields are read at call time, after class initialisation has assigned them, even
     * though instance was created first.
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
