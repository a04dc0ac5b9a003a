/*
 * Random version-4 UUID with the hyphens removed, giving 32 lowercase hex characters.
 */
package top.leve.datamap.data.utils;

import java.util.UUID;

/**
 * 生成不含连字符的32位UUID，用作文档id和模板id
 */
public class UUIDGenerator {

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
