/*
 * Writes one vector data source and its features to an XML file. The root element carries the
 * source's own fields, and each GeoData becomes a self-closing child. Fields without public
 * getters are read from each object's toMap document, so the output depends on the key names used
 * there.
 */
package top.leve.datamap.io;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.VectorDataSource;

/**
 * 写出地理要素文件（.dmgf），由 GeoFeatureSAXParserHandler 读回：GeoFeatures 元素即矢量数据源，其下每个地理数据
 * 一个 feature 元素，几何为WKT，属性表为JSON。
 */
public class GeoFeatureXmlWriter {

    public static void write(File file, VectorDataSource dataSource, List<GeoData> geoDataList) throws IOException {
        // Gson turns the attribute tables into JSON text, since an XML attribute holds only a
        // string.
        Gson gson = new Gson();
        // 创建时间、属性表、样式和投影没有公开的读取方法，取自文档字段
        Map<String, Object> doc = dataSource.toMap();
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.start("GeoFeatures")
                    .attr("name", dataSource.getName())
                    .attr("vector_data_src_id", dataSource.getVectorDataSourceId())
                    .attr("flag", dataSource.getFlag())
                    .attr("create_at", doc.get("create_at"))
                    .attr("attributes", gson.toJson(doc.get("attributes")))
                    .attr("presentation", doc.get("presentation"))
                    .attr("projection", doc.get("projection"))
                    .attr("description", dataSource.getDescription());
            // An empty list gives a root element with no children.
            for (GeoData geoData : geoDataList) {
                // Each feature's document is built once and used for both attributes and geometry.
                Map<String, Object> geoDoc = geoData.toMap();
                writer.start("feature")
                        .attr("geoDataId", geoData.getGeoDataId())
                        .attr("name", geoData.getName())
                        .attr("flag", geoData.getFlag())
                        .attr("createAt", geoData.getCreateAt())
                        .attr("attributes", gson.toJson(geoDoc.get("attributes")))
                        .attr("geometry", geoDoc.get("geometry"))
                        .end("feature");
            }
            writer.end("GeoFeatures");
        }
    }
}
