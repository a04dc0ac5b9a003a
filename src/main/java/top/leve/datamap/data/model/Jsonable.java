/*
 * Contract for objects that can render themselves as a JSON string.
 */
package top.leve.datamap.data.model;

/**
 * 可转为JSON字符串的对象
 */
public interface Jsonable {

    String toJson();
}
