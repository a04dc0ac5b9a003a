/*
 * Three raster source kinds with no fields beyond name and ordinal.
 */
package top.leve.datamap.data.enums;

public enum RasterDataSourceType {
    XYZ,
    LOCAL_XYZ,
    IMAGE
}
