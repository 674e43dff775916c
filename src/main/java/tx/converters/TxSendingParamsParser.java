/*
 * Deserializes TxSendingParams from JSON with the supplied Json instance. It returns null for a
 * null string and lets kotlinx.serialization decoding errors propagate.
 */
package tx.converters;

import io.lanrerex.android.data.entities.tx.TxSendingParams;

import kotlinx.serialization.json.Json;

public final class TxSendingParamsParser {
	public final Json json;

	public TxSendingParamsParser(Json json) {

		this.json = json;
	}

	public final TxSendingParams parse(String paramsStr) {
		TxSendingParams params = null;
		if (paramsStr != null) {
			params = json.decodeFromString(TxSendingParams.Companion.serializer(), paramsStr);
		}
		return params;
	}

}
