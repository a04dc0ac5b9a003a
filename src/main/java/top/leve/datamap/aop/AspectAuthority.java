/*
 * Declares an empty public class with no fields or methods.
 */
package top.leve.datamap.aop;

public class AspectAuthority {
}
