/*
 * Lists file extensions with no leading dot. The dm-prefixed ones are app formats for backups,
 * entities, attributes, options, templates and geo features, and kml, geojson, json and gpkg are
 * standard formats.
 */
package top.leve.datamap.config;

public class FileExtConst {
    public static final String DATA_BACKUP_FILE_EXTENSION = "dmk";
    public static final String DATA_BACKUP_SIMPLE_FILE_EXTENSION = "dmks";
    public static final String ENTITY_FILE_EXTENSION = "dme";
    public static final String ATTRIBUTE_FILE_EXTENSION = "dma";
    public static final String OPTION_FILE_EXTENSION = "dmo";
    public static final String TEMPLATE_FILE_EXTENSION = "dmt";
    public static final String GEO_FEATURE_FILE_EXTENSION = "dmgf";
    public static final String KML_FILE_EXTENSION = "kml";
    public static final String GEOJSON_FILE_EXTENSION = "geojson";
    /**
     * Esri JSON uses the plain json extension, so the extension alone does not tell it apart from
     * other JSON files.
     */
    public static final String ESRIJSON_FILE_EXTENSION = "json";
    public static final String GEOPACKAGE_FILE_EXTENSION = "gpkg";

}
