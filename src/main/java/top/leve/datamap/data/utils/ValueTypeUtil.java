/*
 * Sorts ValueType constants into overlapping groups using fixed membership checks; ViewTypeUtil
 * combines isStringable and needsDataAccessTool to choose an input view. Each method compares by
 * identity, so a null argument matches no group, except in isGraphable, which negates.
 */
package top.leve.datamap.data.utils;

import top.leve.datamap.data.enums.ValueType;

public class ValueTypeUtil {

    /**
     * IMAGE and VIDEO are absent from this set, so they are the kinds that fall into the graphable
     * group.
     */
    public static boolean isStringable(ValueType valueType) {
        return valueType == ValueType.TEXT
                || valueType == ValueType.INTEGER
                || valueType == ValueType.DECIMAL
                || valueType == ValueType.DATE
                || valueType == ValueType.TIME
                || valueType == ValueType.DATETIME
                || valueType == ValueType.AUDIO
                || valueType == ValueType.POINT
                || valueType == ValueType.POLYLINE
                || valueType == ValueType.POLYGON
                || valueType == ValueType.FILE
                || valueType == ValueType.NOTE;
    }

    /**
     * Defined as the exact complement of isStringable, so IMAGE, VIDEO and null all count as
     * graphable.
     */
    public static boolean isGraphable(ValueType valueType) {
        return !isStringable(valueType);
    }

    /**
     * Overlaps isStringable on dates, times, audio, geometry and file. TEXT, INTEGER, DECIMAL and
     * NOTE are the stringable types left out.
     */
    public static boolean needsDataAccessTool(ValueType valueType) {
        return valueType == ValueType.DATE
                || valueType == ValueType.TIME
                || valueType == ValueType.DATETIME
                || valueType == ValueType.IMAGE
                || valueType == ValueType.AUDIO
                || valueType == ValueType.VIDEO
                || valueType == ValueType.POINT
                || valueType == ValueType.POLYLINE
                || valueType == ValueType.POLYGON
                || valueType == ValueType.FILE;
    }

    /**
     * Point, polyline and polygon are excluded; ValueUtil derives their shown text from stored
     * WKT.
     */
    public static boolean isFaceAndRealEqual(ValueType valueType) {
        return valueType == ValueType.TEXT
                || valueType == ValueType.INTEGER
                || valueType == ValueType.DECIMAL
                || valueType == ValueType.DATE
                || valueType == ValueType.TIME
                || valueType == ValueType.DATETIME
                || valueType == ValueType.NOTE;
    }

    public static boolean isSaveToFile(ValueType valueType) {
        return valueType == ValueType.IMAGE
                || valueType == ValueType.AUDIO
                || valueType == ValueType.VIDEO
                || valueType == ValueType.FILE;
    }
}
