/*
 * Holds one fixed sixteen-character string constant.
 */
package top.leve.datamap.config;

public class SecurityConstants {
    public static final String IV_FOR_AUTHORIZATION ="suldrh2j85c0mqet" ;
}
