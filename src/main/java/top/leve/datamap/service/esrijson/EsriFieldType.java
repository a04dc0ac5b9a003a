/*
 * Holds Esri field type names as string constants, for code that declares attribute fields in Esri
 * JSON. Note the mapping: ESRI_FLOAT maps to the Single type, and ESRI_SHORT maps to SmallInteger.
 */
package top.leve.datamap.service.esrijson;

public class EsriFieldType {

    public static final String ESRI_BLOG ="esriFieldTypeBlob";
    public static final String ESRI_DOUBLE ="esriFieldTypeDouble";
    public static final String ESRI_FLOAT ="esriFieldTypeSingle";
    public static final String ESRI_DATE ="esriFieldTypeDate";
    public static final String ESRI_INTEGER="esriFieldTypeInteger";
    public static final String ESRI_SHORT="esriFieldTypeSmallInteger";
    public static final String ESRI_STRING="esriFieldTypeString";
    public static final String ESRI_GLOBAL_ID ="esriFieldTypeGlobalID";
    public static final String ESRI_OID="esriFieldTypeOID";
}
