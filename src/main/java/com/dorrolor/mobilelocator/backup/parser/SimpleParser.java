package com.dorrolor.mobilelocator.backup.parser;

import com.dorrolor.mobilelocator.R;

import java.io.File;

/**
 * Names the kind of data an export file holds. Export files are named
 * {@code <kind>_export_<millis>.xml}; the kind is the parser that wrote them.
 */
public class SimpleParser {

    /**
     * The string resource naming the file's kind: equal ids mean files of one kind.
     */
    public static int getTranslatedParserName(String fileName) {
        String name = new File(fileName).getName();
        if (name.startsWith("calls_export_")) {
            return R.string.parser_calls;
        }
        if (name.startsWith("sms_export_")) {
            return R.string.parser_sms;
        }
        return R.string.parser_other;
    }
}
