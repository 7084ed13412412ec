/*
 * Holds tip records parsed from a comma-separated string, or an empty list when built with no
 * arguments.
 */
package app.support;

import app.log.AppLogger;
import app.log.TipParseException;

import java.util.ArrayList;

import tips.TipRecord;

/**
 * Parses a comma-separated configuration string into tip records.
 * Entries that cannot be parsed are logged and skipped.
 */
public final class ConfigList {

    public final ArrayList<TipRecord> configs;

    public ConfigList() {
        this.configs = new ArrayList<>();
    }

    public ConfigList(String stringRep) {

        final ArrayList<TipRecord> configList = new ArrayList<>();

        // Empty pieces are skipped, so "a,,b" tries two records; String.split already drops
        // trailing empty pieces.
        for(final String config : stringRep.split(",")) {
            if(!config.isEmpty()) {
                try{
                    configList.add(TipRecord.fromString(config));
                }
                catch (TipParseException e) {
                    AppLogger.e(ConfigList.class, "Error creating StrasysTipConfig object from config. Likely encountered an unknown type");
                }
            }
        }

        // The field is assigned once, holding only the records that parsed.
        this.configs = configList;
    }
}
