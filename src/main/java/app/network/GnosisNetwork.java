/*
 * Captures one chain's configuration in a NetworkConfig subclass. The static instance carries
 * constructor values, and static fields hold the native token, fusion contract, gas-limit cut and
 * block tag, all returned by overriding getters. Every caller shares these objects, which are not
 * reassigned after class loading.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Gnosis Chain Network
 */
public final class GnosisNetwork extends NetworkConfig {

    /**
     * Swap and send are enabled, and six confirmations are requested.
     */
    public static final GnosisNetwork instance = new GnosisNetwork(
            100, "Gnosis Chain", R.drawable.logo_network_gnosis, R.color.network_gnosis, false,
            true, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0xe91d153e0b41518a2ce8dd3d7944fa863463a97d", "0x4ecaba5870353805a9f068101a40e0f32ed605c6",
            "Gnosis Scan", "https://gnosisscan.io", 6
    );

    /**
     * Unlike the other tokens here, the icon link comes from a different host and uses a
     * mixed-case hex string.
     */
    public static final RawToken nativeToken = new RawToken(
            "xDAI", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "xDAI", 18, "https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/ethereum/assets/0x6B175474E89094C44Da98b954EedeAC495271d0F/logo.png"
    );
    /**
     * Reuses the limitOrderAddress string from instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0xe91d153e0b41518a2ce8dd3d7944fa863463a97d", true
    );
    /**
     * An exact integer above the 300000 that most networks in this package use.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(650000));
    /**
     * Supplied by getQuantityTag in place of NetworkConfig's value.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Hands every argument to NetworkConfig unchanged.
     */
    public GnosisNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                         boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                         String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                         String limitOrderAddress, String routerAddress,
                         String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Static fields are read per call, so the objects assigned after instance are the ones
     * returned.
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
