/*
 * Declares a source of a string value plus a check of its validity.
 */
package top.leve.datamap.ui.datahelper;

public interface DataHelper {
    String getValue();

    boolean hasValidValue();
}
