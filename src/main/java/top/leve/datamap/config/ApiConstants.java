/*
 * Holds the base addresses of the app's server API, its static files and a Tianditu map service.
 */
package top.leve.datamap.config;

public class ApiConstants {
    public static final String BASE_URL = "https://service.example/api/";
    public static final String STATIC_RESOURCE_BASE_URL = "https://service.example/public/";
    public static final String TIAN_DI_TU_BASE_URL = "https://api.tianditu.gov.cn/v2/";
}
