/*
 * Holds two public string constants; the class has no other members.
 */
package com.jalrafen.bifrost.commons.model;

public class BiforstConstants {
    public static final String UNLOAD_FILE_FORMAT = "ParquetFormatFile";
    public static final String HIVE_FILE_FORMAT = "ORC";

}
