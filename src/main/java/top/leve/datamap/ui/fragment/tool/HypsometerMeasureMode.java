/*
 * Measurement modes that decide which result a HypsometerRecord reports and how its row is shown.
 */
package top.leve.datamap.ui.fragment.tool;

public enum HypsometerMeasureMode {
    ONE_DISTANCE_TOW_ANGULAR,
    ONE_HEIGHT_THREE_ANGULAR,
    ONE_HEIGHT_FOUR_ANGULAR,
    HORIZONTAL_DISTANCE,
    SLOP_DISTANCE
}
