/*
 * Decodes a TxHistoryItemType from a JSON string with the given Json configuration. A null string
 * yields null, while malformed text throws from decodeFromString.
 */
package tx.converters;

import io.lanrerex.android.data.entities.tx.TxHistoryItemType;

import kotlinx.serialization.json.Json;

public final class TxHistoryItemTypeParser {
	public final Json json;

	public TxHistoryItemTypeParser(Json json) {

		this.json = json;
	}

	public final TxHistoryItemType parse(String typeStr) {
		TxHistoryItemType readType = null;
		if (typeStr != null) {
			readType = json.decodeFromString(TxHistoryItemType.Companion.serializer(), typeStr);
		}
		return readType;
	}

}
