/*
 * Walks a KML file through SAX events and turns each Placemark into a GeoData with a name,
 * snippet, description attributes and a JTS geometry. Every start tag is pushed onto a lower-cased
 * tag stack and resets the text buffer that characters fills. Each end tag reads that buffer and
 * looks at its parent or grandparent on the stack to decide what the text means. Geometry is built
 * bottom-up: coordinates become points, lines or rings, polygon ends join rings, and a
 * MultiGeometry end or a direct Placemark child moves the collected shapes onto the current
 * feature. Finished placemarks go to saveKmlFeature, and the document-level GeoData goes to
 * saveGoeDataFolder when parsing ends.
 */
package top.leve.datamap.io;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import top.leve.datamap.data.model.GeoData;

/**
 * Desc:
 * 读取一个KML数据文件1. 解析所有placemark 对象
 * 2. 解析所有Schema data
 */
public class KmlSAXParserHandler extends DefaultHandler {

    private static final String TAG = KmlSAXParserHandler.class.getSimpleName();
    //Schema 定义的字段及对应的类型
    private final Map<String,String> mSchemaFields;

    //keu=字段名称，value=字段值
    private Map<String,Object> mSchemaData;

    /**
     * Reset at every start tag, so it holds only the text seen since the most recent start tag; an
     * element's value is complete only when it has no child elements.
     */
    private StringBuilder mStringBuilder;
    /**
     * The geometry combined at the last MultiGeometry end, which is then set on the current
     * placemark.
     */
    private Geometry mGeometry;
    private int mGeometryAmount = 0;
    private String mCurrentField;
    private List<Coordinate> mCoordinates = new ArrayList<>();

    /**
     * The placemark being filled; created at its start tag and set to null once handed on.
     */
    private GeoData mCurrFeature;

    /**
     * Holds the document-level GeoData pushed in startDocument; nothing else pushes onto it, so
     * its size stays one until endDocument pops it.
     */
    private Stack<GeoData> mGeoDataStack = new Stack<>();

    private final GeometryFactory mGeometryFactory = new GeometryFactory();
    /**
     * Shapes built from coordinates wait in these lists until a polygon end, a MultiGeometry end
     * or a placemark child end consumes and clears them.
     */
    private List<Polygon> mPolygonList = new ArrayList<>();
    private List<LineString> mLineStringList = new ArrayList<>();
    private List<Point> mPointList = new ArrayList<>();
    /**
     * Rings of the polygon being built, filled by linearring coordinates under outerBoundaryIs or
     * innerBoundaryIs.
     */
    private LinearRing mOuterRing;
    private List<LinearRing> mInnerRings = new ArrayList<>();
    /**
     * Lower-cased names of the open elements, with "document" pushed first as the bottom entry.
     * Every start tag is pushed.
     */
    private Stack<String> mTagStack = new Stack<>();
    private Map<String, Object> mDescriptionMap = new HashMap<>();

    private boolean mInPlaceMarkDescription = false;

    public KmlSAXParserHandler() {
        mSchemaFields = new HashMap<>();
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Pushed first so that each of the two stacks starts with one entry.
        mTagStack.push("document");
        mGeoDataStack.push(new GeoData());
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        // Pops the document-level GeoData pushed in startDocument, leaving that stack empty.
        saveGoeDataFolder(mGeoDataStack.pop());
        Log.i(TAG, "解析文档结束");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        // A placemark start whose parent on the stack is also a placemark raises this flag; the
        // end of a placemark's description lowers it.
        if (mTagStack.size() > 0 && mTagStack.peek().equals("placemark") && qName.toLowerCase().equals("placemark")) {
            mInPlaceMarkDescription = true;
        }
        // Tags are compared lower-cased, so Placemark and placemark are handled alike.
        mTagStack.push(qName.toLowerCase());
        switch (qName.toLowerCase()){
            case "multigeometry":
                break;
            case "polygon":
                break;
            case "schemadata":
                mSchemaData = new HashMap<>();
                break;
            case "simplefield":
                String fieldName = attributes.getValue("name");
                String fieldType = attributes.getValue("type");
                // Schema field names map to their declared type; a repeated name keeps the later
                // type.
                mSchemaFields.put(fieldName, fieldType);
                break;
            case "simpledata":
                mCurrentField = attributes.getValue("name");
                break;
            case "placemark":
                mCurrFeature = new GeoData();
                break;
        }

        mStringBuilder = new StringBuilder();
        Log.i(TAG, "开始标签：" + localName + " ; " + qName);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        Log.i(TAG, "结束标签：" + localName + " ; " + qName);
        //在Document 的一级子元素中
        if (!mTagStack.peek().equals("folder") && (mTagStack.size() == mGeoDataStack.size() + 1)) {
            switch (qName.toLowerCase()) {
                case "name":
                    mGeoDataStack.get(0).setName(mStringBuilder.toString());
                    break;
                case "snippet":
                    mGeoDataStack.get(0).setAttribute("snippet",
                            mStringBuilder.toString());
                    break;
            }
        }

        switch (qName.toLowerCase()) {
            case "simpledata":
                // simpledata must sit inside schemadata, because the map exists only between that
                // element's tags; a repeated field name keeps the last value.
                mSchemaData.put(mCurrentField, mStringBuilder.toString());
                mCurrentField = null;
                break;
            case "schemadata":
                // Schema data is stored under the same description key as parsed description HTML,
                // so whichever closes later wins.
                mCurrFeature.setAttribute("description", mSchemaData);
                mSchemaData = null;
                break;
            case "polygon":
                GeometryFactory geometryFactory = new GeometryFactory();
                //有内环存在
                if (mInnerRings.size() > 0) {
                    // The rings come from the fields filled at coordinates ends, which precede
                    // this polygon end; clearing the inner list makes the next polygon start
                    // without holes.
                    Polygon polygon = geometryFactory.createPolygon(mOuterRing,
                            mInnerRings.toArray(new LinearRing[0]));
                    mPolygonList.add(polygon);
                    mOuterRing = null;
                    mInnerRings.clear();
                } else {
                    // Without inner rings, the outer ring alone forms the shell.
                    Polygon polygon = geometryFactory.createPolygon(mOuterRing);
                    mPolygonList.add(polygon);
                }
                break;
            case "multigeometry":
                // When a MultiGeometry mixes kinds, each non-empty list overwrites mGeometry in
                // turn, so points take precedence over lines and lines over polygons; for example,
                // one polygon and two points end as a MultiPoint of two.
                if(mPolygonList.size()>0){
                    if (mPolygonList.size() == 1) {
                        mGeometry = mPolygonList.get(0);
                    } else {
                        mGeometry = mGeometryFactory.createMultiPolygon(
                                mPolygonList.toArray(new Polygon[]{}));
                    }
                    mPolygonList.clear();
                }

                if(mLineStringList.size()>0){
                    if (mLineStringList.size() == 1) {
                        mGeometry = mLineStringList.get(0);
                    } else {
                        mGeometry = mGeometryFactory.createMultiLineString(
                                mLineStringList.toArray(new LineString[mLineStringList.size()]));
                    }
                    mLineStringList.clear();
                }

                if(mPointList.size()>0){
                    if (mPointList.size() == 1) {
                        mGeometry = mPointList.get(0);
                    } else {
                        mGeometry = mGeometryFactory.createMultiPoint(
                                mPointList.toArray(new Point[mPointList.size()]));
                    }
                    mPointList.clear();
                }

                Log.i(TAG, mGeometry.toString());
                mCurrFeature.setGeometry(mGeometry);
                break;
            case "placemark":
                // The feature is handed on, and the field stays null until the next placemark
                // start.
                saveKmlFeature(mCurrFeature);
                mCurrFeature = null;
                break;
        }

        // Index size-2 is the parent of the closing element, which is still on top; the bottom
        // entry from startDocument ensures the stack holds at least two entries here.
        if (mTagStack.get(mTagStack.size() -2).equals("placemark")) {
            switch (mTagStack.peek()){
                case "name":
                    mCurrFeature.setName(mStringBuilder.toString());
                    break;
                case "snippet":
                    mCurrFeature.setAttribute("snippet",
                            mStringBuilder.toString());
                    break;
                case "description":
                    Map<String, Object> map = parseDescriptionHtml(mStringBuilder.toString());
                    mCurrFeature.setAttribute("description", map);
                    mInPlaceMarkDescription = false;
                    break;
                // The coordinates and polygon ends run before this point or polygon end, so the
                // finished shape is already in its list; inside a MultiGeometry the parent is not
                // placemark, and the lists keep filling instead.
                case "point":
                    setPlacemarkGeometry(mPointList);
                    break;
                case "linestring":
                    setPlacemarkGeometry(mLineStringList);
                    break;
                case "polygon":
                    setPlacemarkGeometry(mPolygonList);
                    break;
            }
        }

        //坐标列表属于点、线或环
        if(qName.toLowerCase().equals("coordinates")){
            // Each coordinates end parses its own text, and its parent on the stack decides which
            // shape it becomes.
            mCoordinates = parseCoordinates(mStringBuilder.toString());
            Coordinate[] coordinates = mCoordinates.toArray(new Coordinate[]{});
            switch (mTagStack.get(mTagStack.size() -2)){
                case "point":
                    // Only the first tuple makes a point; empty coordinates text leaves the array
                    // empty, and this index throws ArrayIndexOutOfBoundsException.
                    Point point = mGeometryFactory.createPoint(coordinates[0]);
                    mPointList.add(point);
                    break;
                case "linestring":
                    LineString lineString = mGeometryFactory.createLineString(coordinates);
                    mLineStringList.add(lineString);
                    break;
                case "linearring":
                    // JTS rejects a non-empty ring that is not closed or has fewer than four
                    // coordinates by throwing IllegalArgumentException.
                    LinearRing linearRing = mGeometryFactory.createLinearRing(coordinates);
                    // Index size-3 is the grandparent, the boundary element that says whether the
                    // ring is the shell or a hole.
                    if (mTagStack.get(mTagStack.size() -3).equals("outerboundaryis")) {
                        mOuterRing = linearRing;
                    }

                    if (mTagStack.get(mTagStack.size() -3).equals("innerboundaryis")) {
                        mInnerRings.add(linearRing);
                    }


                    break;
            }
        }
        // Popping last keeps the closing element on top for every check above.
        mTagStack.pop();
    }

    /**
     * A placemark's single point, line or polygon becomes its geometry, and the list is emptied
     * for the next placemark.
     */
    private void setPlacemarkGeometry(List<? extends Geometry> geometries) {
        if (!geometries.isEmpty()) {
            mCurrFeature.setGeometry(geometries.get(0));
            geometries.clear();
        }
    }

    private List<Coordinate> parseCoordinates(String coordinatesStr){
        List<Coordinate> coordinates = new ArrayList<>();
        // Tuples are split on single whitespace characters, and the empty strings left by runs of
        // whitespace are skipped. "x,y,z" and "x,y" tuples are kept; a missing altitude is left
        // unset. Non-numeric parts throw NumberFormatException.
        String[] coordinatArr = coordinatesStr.split("\\s");
        for (String pair:coordinatArr){
            if (pair.isEmpty()) continue;
            String[] coord = pair.split(",");
            // For "120.5,30.2 121,31,5" this yields (120.5, 30.2) and (121, 31, 5); a tuple with
            // one part, or with more than three, is dropped.
            if (coord.length == 3) {
                double x, y, z;
                x = Double.parseDouble(coord[0]);
                y= Double.parseDouble(coord[1]);
                z = Double.parseDouble(coord[2]);
                coordinates.add(new Coordinate(x, y, z));
            } else if (coord.length == 2) {
                coordinates.add(new Coordinate(Double.parseDouble(coord[0]),
                        Double.parseDouble(coord[1])));
            }
        }
        return coordinates;
    }

    private Map<String, Object> parseDescriptionHtml(String htmlStr) {

        Map<String, Object> descriptionMap = new HashMap<>();

        Document doc = Jsoup.parse(htmlStr);
        Element body = doc.body();
        Elements tables = body.getElementsByTag("table");
        // Uses the second table in the body. With fewer than two tables the map stays empty.
        if (tables.size() < 2) {
            return descriptionMap;
        }
        Element table = tables.get(1);
        Elements trs = table.getElementsByTag("tr");
        // Each row uses its first cell's own text as the key and its second cell's as the value,
        // leaving out text inside child tags; a row with fewer than two cells throws, and a
        // repeated key keeps the last row.
        for (Element tr:trs){
            String fieldName = tr.child(0).ownText();
            String value = tr.child(1).ownText();
            descriptionMap.put(fieldName, value);
        }

        Log.i(TAG, "placeMark 描述数据：" + descriptionMap.toString());

        return descriptionMap;
    }

    private void saveKmlFeature(GeoData feature){
        // Writes the feature's map to the log at info level.
        Log.i(TAG, "正在保存KmlFeature ：" + feature.toMap());
    }

    private void saveGoeDataFolder(GeoData feature) {

    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // SAX may split one element's text over several calls, so each piece is appended rather
        // than assigned.
        mStringBuilder.append(new String(ch, start, length));
    }

}
