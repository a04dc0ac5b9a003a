/*
 * Holds the JavaScript function name drawTree and an API version number.
 */
package top.leve.datamap.config;

public class DmTreeJsApi {
    public static final String DRAW_TREE ="drawTree" ;
    public static final int VERSION = 1;
}
