/*
 * Objects stored as database documents expose an id, which can be set on load, and a content map.
 */
package top.leve.datamap.data.model;

import java.util.Map;

/**
 * 可存为Couchbase Lite文档的对象
 */
public interface Documentable {

    /**
     * 文档id，即对象的自然id
     */
    String getDocId();

    void setDocId(String docId);

    /**
     * 写入数据库的文档内容
     */
    Map<String, Object> toMap();
}
