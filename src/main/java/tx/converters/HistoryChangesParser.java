/*
 * Decodes a JSON array string into a list of HistoryTransactionChange objects, using the Json
 * instance supplied at construction.
 */
package tx.converters;

import io.lanrerex.android.data.history.api.model.HistoryTransactionChange;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

public final class HistoryChangesParser {
	public final Json json;

	public HistoryChangesParser(Json json) {

		this.json = json;
	}

	public final List<HistoryTransactionChange> parse(String changesStr) {
		List<? extends HistoryTransactionChange> changes = null;
		// Null input gives a null list rather than an empty one. Malformed JSON makes
		// decodeFromString throw.
		if (changesStr != null) {
			changes = json.decodeFromString(new ArrayListSerializer<HistoryTransactionChange>
					(HistoryTransactionChange.Companion.serializer()), changesStr);
		}
		return (List<HistoryTransactionChange>) changes;
	}

}
