/*
 * Builds, once at construction, a lookup from each scan type to the parser that handles it. It
 * also builds a character folding table and an empty string-to-integer cache. The three parsers
 * arrive through the constructor and are kept both as fields and as values in parsersByType, so
 * both routes reach the same instances. Every field is final and set only in the constructor.
 */
package app.qrscanner;

import io.lanrerex.android.data.entities.ScanQrParserType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.collections.MapSizes;
import app.collections.Maps;
import app.lang.KeyValuePair;

/**
 * Holds the QR code parsers for each scan type, together with a table that
 * folds accented and look-alike characters to plain ASCII ones.
 */
public final class ScanQrParserRegistry {

    // Parsers by scan type, and a map from string to integer that starts out empty
    public final LinkedHashMap parsersByType;
    public final HashMap<String, Integer> parsedCache;

    // Individual parser instances for each type
    public final PrivateKeyParser privateKeyParser;
    public final MnemonicRecoverer seedWordParser;
    public final HexAddressParser addressParser;

    // Maps accented and look-alike characters to plain ASCII ones
    public final Map<Character, Character> accentFoldingMap;

    /**
     * Creates a new ScanQrParserRegistry with the required parsers.
     *
     * @param privateKeyParser Parser for private key QR codes
     * @param seedWordParser Parser for seed phrase QR codes
     * @param addressParser Parser for Ethereum address QR codes
     */
    public ScanQrParserRegistry(PrivateKeyParser privateKeyParser, MnemonicRecoverer seedWordParser, HexAddressParser addressParser) {
        // These fields must be assigned before the switch below reads them; building the map first
        // would register null parsers.
        this.privateKeyParser = privateKeyParser;
        this.seedWordParser = seedWordParser;
        this.addressParser = addressParser;

        // Initialize Unicode character folding map
        accentFoldingMap = Maps.mapOf(new KeyValuePair<>(Character.valueOf('í'), Character.valueOf('i')), new KeyValuePair<>(Character.valueOf('Í'), Character.valueOf('I')), new KeyValuePair<>(Character.valueOf('İ'), Character.valueOf('I')), new KeyValuePair<>(Character.valueOf('à'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('À'), Character.valueOf('A')), new KeyValuePair<>(Character.valueOf('ä'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('Ä'), Character.valueOf('A')), new KeyValuePair<>(Character.valueOf('å'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('Å'), Character.valueOf('A')), new KeyValuePair<>(Character.valueOf('á'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('Á'), Character.valueOf('A')), new KeyValuePair<>(Character.valueOf('â'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('Â'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('č'), Character.valueOf('c')), new KeyValuePair<>(Character.valueOf('Č'), Character.valueOf('C')), new KeyValuePair<>(Character.valueOf('đ'), Character.valueOf('d')), new KeyValuePair<>(Character.valueOf('Đ'), Character.valueOf('D')), new KeyValuePair<>(Character.valueOf('ð'), Character.valueOf('d')), new KeyValuePair<>(Character.valueOf('Ð'), Character.valueOf('D')), new KeyValuePair<>(Character.valueOf('ē'), Character.valueOf('e')), new KeyValuePair<>(Character.valueOf('Ē'), Character.valueOf('E')), new KeyValuePair<>(Character.valueOf('è'), Character.valueOf('e')), new KeyValuePair<>(Character.valueOf('È'), Character.valueOf('E')), new KeyValuePair<>(Character.valueOf('é'), Character.valueOf('e')), new KeyValuePair<>(Character.valueOf('É'), Character.valueOf('E')), new KeyValuePair<>(Character.valueOf('ê'), Character.valueOf('e')), new KeyValuePair<>(Character.valueOf('Ê'), Character.valueOf('E')), new KeyValuePair<>(Character.valueOf('€'), Character.valueOf('6')), new KeyValuePair<>(Character.valueOf('ı'), Character.valueOf('1')), new KeyValuePair<>(Character.valueOf('ł'), Character.valueOf('1')), new KeyValuePair<>(Character.valueOf('Ł'), Character.valueOf('L')), new KeyValuePair<>(Character.valueOf('ə'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('Ə'), Character.valueOf('a')), new KeyValuePair<>(Character.valueOf('ş'), Character.valueOf('s')), new KeyValuePair<>(Character.valueOf('Ş'), Character.valueOf('S')), new KeyValuePair<>(Character.valueOf('š'), Character.valueOf('s')), new KeyValuePair<>(Character.valueOf('Š'), Character.valueOf('S')), new KeyValuePair<>(Character.valueOf('ů'), Character.valueOf('u')), new KeyValuePair<>(Character.valueOf('Ů'), Character.valueOf('U')), new KeyValuePair<>(Character.valueOf('ư'), Character.valueOf('u')), new KeyValuePair<>(Character.valueOf('Ư'), Character.valueOf('U')), new KeyValuePair<>(Character.valueOf('ú'), Character.valueOf('u')), new KeyValuePair<>(Character.valueOf('Ú'), Character.valueOf('U')), new KeyValuePair<>(Character.valueOf('û'), Character.valueOf('0')), new KeyValuePair<>(Character.valueOf('Û'), Character.valueOf('0')), new KeyValuePair<>(Character.valueOf('ü'), Character.valueOf('u')), new KeyValuePair<>(Character.valueOf('Ü'), Character.valueOf('U')), new KeyValuePair<>(Character.valueOf('ý'), Character.valueOf('y')), new KeyValuePair<>(Character.valueOf('Ý'), Character.valueOf('Y')), new KeyValuePair<>(Character.valueOf('ß'), Character.valueOf('8')), new KeyValuePair<>(Character.valueOf('ợ'), Character.valueOf('o')), new KeyValuePair<>(Character.valueOf('Ợ'), Character.valueOf('0')), new KeyValuePair<>(Character.valueOf('ó'), Character.valueOf('o')), new KeyValuePair<>(Character.valueOf('Ó'), Character.valueOf('0')), new KeyValuePair<>(Character.valueOf('ó'), Character.valueOf('o')), new KeyValuePair<>(Character.valueOf('ô'), Character.valueOf('o')), new KeyValuePair<>(Character.valueOf('Ô'), Character.valueOf('0')), new KeyValuePair<>(Character.valueOf('ö'), Character.valueOf('o')), new KeyValuePair<>(Character.valueOf('Ö'), Character.valueOf('0')), new KeyValuePair<>(Character.valueOf('$'), Character.valueOf('S')));

        // Register parsers for each QR scan type
        ScanQrParserType[] types = ScanQrParserType.values();
        // The initial size comes from the number of enum constants.
        int capacity = MapSizes.capacityFor(types.length);
        // If capacityFor returns less than 16, the map starts at 16.
        LinkedHashMap map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
        // values() lists each constant once and in declaration order, and the LinkedHashMap keeps
        // that order. The map ends with exactly one entry per constant.
        for (ScanQrParserType scanQrParserType : types) {
            KeyValuePair entry;
            // The switch picks the stored parser instance for each known type, so callers looking
            // up a type get the same object as the matching field.
            switch (scanQrParserType) {
                case PRIVATE_KEY:
                    entry = new KeyValuePair<>(scanQrParserType, this.privateKeyParser);
                    break;
                case SEED_WORD:
                    entry = new KeyValuePair<>(scanQrParserType, this.seedWordParser);
                    break;
                case ETHEREUM_ADDRESS:
                    entry = new KeyValuePair<>(scanQrParserType, this.addressParser);
                    break;
                // Any constant other than the three handled ones is still put in the map, with a
                // null parser. Callers must check the value for null, not only whether the key is
                // present.
                default:
                    entry = new KeyValuePair<>(scanQrParserType, null);
                    break;
            }
            // Only the key and value of the pair are kept; the pair object itself is discarded.
            map.put(entry.key, entry.value);
        }
        parsersByType = map;

        // Starts out empty
        parsedCache = new HashMap<>();
    }
}
