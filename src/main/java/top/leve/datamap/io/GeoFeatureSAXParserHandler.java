/*
 * Imports a vector data source and its features from SAX events into the database. A GeoFeatures
 * element builds and saves a VectorDataSource and records its id and name in two fields. Each
 * later feature element builds a GeoData tied to that source through those fields and saves it.
 * Unreadable dates or JSON are printed and left unset, but a feature whose WKT geometry fails to
 * parse, or that lacks a geoDataId, is dropped. The source id is only assigned at a GeoFeatures
 * start, so features after a closed GeoFeatures still join the last source.
 */
package top.leve.datamap.io;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.Map;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.WKTReader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.model.style.Presentation;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.utils.StringUtil;

public class GeoFeatureSAXParserHandler extends DefaultHandler {
    private final String TAG = GeoFeatureSAXParserHandler.class.getSimpleName();
    private String mVectorDataSourceId;
    private String mVectorDataSourceName;

    /**
     * mVectorDataSourceRepository is declared first because field initialisers run in textual
     * order and the geo data repository receives it; swapping the two would pass null.
     */
    private final VectorDataSourceRepository mVectorDataSourceRepository = new CBVectorDataSourceRepository(DatabaseManager.getSharedInstance().getDatabase());
    private final GeoDataRepository mGeoDataRepository = new CBGeoDataRepository(DatabaseManager.getSharedInstance().getDatabase(), mVectorDataSourceRepository){};

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        Log.i(TAG, "开始解析地理要模板");
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        Log.i(TAG, "完成解析项目模板");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        switch (qName) {
            case "GeoFeatures":
                // The attribute names read here are snake_case (vector_data_src_id, create_at),
                // unlike the camelCase names read from feature elements.
                VectorDataSource vectorDataSource = new VectorDataSource(attributes.getValue("name"));
                vectorDataSource.setVectorDataSourceId(attributes.getValue("vector_data_src_id"));
                vectorDataSource.setFlag(attributes.getValue("flag"));
                try {
                    // A failed parse is printed and createAt stays unset; the source is still
                    // saved.
                    vectorDataSource.setCreateAt(DateFormatUtil.fromFormatString(attributes.getValue("create_at")));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try{
                    // Gson turns JSON numbers into Double when the target is Object, so {"area":3}
                    // is stored with 3.0; invalid JSON is printed and the attributes stay unset.
                    Map attributesMap = new Gson().fromJson(attributes.getValue("attributes"), new TypeToken<Map<String, Object>>() {}.getType());
                    vectorDataSource.setAttributes(attributesMap);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                try{
                    Presentation presentation = new Gson().fromJson(attributes.getValue("presentation"), Presentation.class);
                    vectorDataSource.setPresentation(presentation);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Projection is only set for a non-empty value, so the VectorDataSource keeps its
                // own default otherwise.
                if (!StringUtil.isEmpty(attributes.getValue("projection"))) {
                    vectorDataSource.setProjection(attributes.getValue("projection"));
                }
                vectorDataSource.setDescription(attributes.getValue("description"));
                // Id and name are read back after setting so each feature carries exactly the
                // values of the saved source.
                mVectorDataSourceId = vectorDataSource.getVectorDataSourceId();
                mVectorDataSourceName = vectorDataSource.getName();
                mVectorDataSourceRepository.save(vectorDataSource);
                break;
            case "feature":
                // A feature that comes before any GeoFeatures element has no source id and is
                // skipped.
                if(mVectorDataSourceId !=null){
                    GeoData geoData = new GeoData();
                    geoData.setName(attributes.getValue("name"));
                    geoData.setFlag(attributes.getValue("flag"));
                    try {
                        // Features use createAt in camelCase; a parse failure is printed and the
                        // feature is still kept.
                        geoData.setCreateAt(DateFormatUtil.fromFormatString(attributes.getValue("createAt")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try{
                        Map attributesMap = new Gson().fromJson(attributes.getValue("attributes"), new TypeToken<Map<String, Object>>() {}.getType());
                        geoData.setAttributes(attributesMap);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    geoData.setDataSourceId(mVectorDataSourceId);
                    geoData.setDataSourceName(mVectorDataSourceName);
                    try {
                        Geometry geometry = new WKTReader().read(attributes.getValue("geometry"));
                        geoData.setGeometry(geometry);
                    } catch (org.locationtech.jts.io.ParseException e) {
                        e.printStackTrace();
                        // This break leaves the switch, so a feature with unreadable WKT is not
                        // saved.
                        break;
                    }
                    String geoDataId = attributes.getValue("geoDataId");
                    geoData.setGeoDataId(geoDataId);
                    // A feature without a geoDataId, or with an empty one, is built but not saved.
                    if(!StringUtil.isEmpty(geoData.getGeoDataId())){
                        mGeoDataRepository.save(geoData);
                    }
                }
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        switch (qName){
            case "GeoFeatures":
                break;
            case "feature":
                break;
        }
    }
}
