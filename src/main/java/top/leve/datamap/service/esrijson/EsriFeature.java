/*
 * Builds one Esri JSON feature: a geometry object plus an attributes object, written by hand with
 * a StringBuilder. Attributes live in a HashMap, so their key order in the output does not follow
 * insertion order. Adding the same key twice keeps only the last value.
 */
package top.leve.datamap.service.esrijson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EsriFeature implements EsriJsonable {

    EsriGeometry mEsriGeometry;

    {
        mAttributes=new HashMap<>();
    }

    Map<String,Object> mAttributes;

    /**
     * @param esriGeometry esriGeometry
     */
    public void setEsriGeometry(EsriGeometry esriGeometry) {
        mEsriGeometry = esriGeometry;
    }

    public Map<String, Object> getAttributes() {
        return mAttributes;
    }

    /**
     * esri feature 属性
     * @param key 属性字段名称
     * @param value 属性值
     */
    public void addAttribute(String key, CharSequence value) {
        // Text values are stored as given and quoted in toJson; the numeric overloads store boxed
        // numbers, which are written unquoted.
        mAttributes.put(key,value);
    }

    public void addAttribute(String  key, int value) {
        mAttributes.put(key,value);
    }

    public void addAttribute(String key, long value) {
        mAttributes.put(key,value);
    }

    public void addAttribute(String key, float value) {
        mAttributes.put(key,value);
    }

    public void addAttribute(String key, double value) {
        mAttributes.put(key,value);
    }

    @Override
    public String toJson() {
        StringBuilder jsonSb=new StringBuilder();
        jsonSb.append("{");
        jsonSb.append("\"");
        jsonSb.append("geometry");
        jsonSb.append("\"");
        jsonSb.append(":");
        // setEsriGeometry must be called first; with no geometry set, this line throws a
        // NullPointerException.
        jsonSb.append(mEsriGeometry.toJson());

        jsonSb.append(",");

        jsonSb.append("\"");
        jsonSb.append("attributes");
        jsonSb.append("\"");
        jsonSb.append(":");
        jsonSb.append("{");
        for (Iterator<String> iterator=mAttributes.keySet().iterator(); iterator.hasNext();){
            String key=iterator.next();

            jsonSb.append("\"");
            jsonSb.append(key);
            jsonSb.append("\"");

            jsonSb.append(":");

            Object valObj=mAttributes.get(key);
            // Example: the value "oak" is written as "oak" in quotes, while 2.5 and 7 are written
            // as 2.5 and 7.
            if (valObj instanceof CharSequence){
                jsonSb.append("\"");
                jsonSb.append(valObj);
                jsonSb.append("\"");
            }else {
                jsonSb.append(valObj);
            }

            // A comma is added only when another key follows, giving {"a":1,"b":"x"}; an empty map
            // yields "attributes":{}.
            if (iterator.hasNext()){
                jsonSb.append(",");
            }
        }
        jsonSb.append("}");
        jsonSb.append("}");
        return jsonSb.toString();
    }
}
