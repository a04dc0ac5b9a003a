/*
 * Four geometry kinds with no fields beyond name and ordinal.
 */
package top.leve.datamap.data.enums;

/**
 * 简单几何类型的枚举
 */
public enum SimpleGeometryType {
    POINT,
    LINESTRING,
    POLYGON,
    GEOMETRY
}
