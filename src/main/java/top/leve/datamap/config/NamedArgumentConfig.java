/*
 * Declares an empty public class with no fields or methods.
 */
package top.leve.datamap.config;

public class NamedArgumentConfig {
}
