/*
 * Base for a web3 call: it fixes its Web3Method at construction, and each subclass supplies the
 * JSON parameter array.
 */
package app.web3.api;

import io.lanrerex.android.data.web3.api.model.Web3Method;

import kotlinx.serialization.json.JsonArray;

public abstract class Web3CallBase {

    public final Web3Method method;

    public Web3CallBase(Web3Method method) {
        this.method = method;
    }

    public abstract JsonArray toJsonParams();
}
