/*
 * Converts a JTS LineString or MultiLineString to an Esri polyline JSON object. Each line becomes
 * one entry of a paths array, made of [x,y] pairs; any z value is not written.
 */
package top.leve.datamap.service.esrijson;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;

public class EsriPolyline implements EsriGeometry {

    private final List<LineString> mLineStrings=new ArrayList<>();

    public EsriPolyline (LineString lineString){
        mLineStrings.add(lineString);
    }

    /**
     * Each part of a MultiLineString is cast to LineString, and the parts keep their order in the
     * source geometry.
     */
    public EsriPolyline(MultiLineString multiLineString){
        for (int i=0,n=multiLineString.getNumGeometries();i<n;i++){
            mLineStrings.add(((LineString) multiLineString.getGeometryN(i)));
        }
    }

    @Override
    public String toJson() {
        StringBuilder jsonSb=new StringBuilder();
        jsonSb.append("{");

        jsonSb.append("\"");
        jsonSb.append("paths");
        jsonSb.append("\"");
        jsonSb.append(":");
        jsonSb.append("[");

        // Example: lines (0,0)-(1,1) and (2,2)-(3,3) give
        // {"paths":[[[0.0,0.0],[1.0,1.0]],[[2.0,2.0],[3.0,3.0]]]}; double values append with a
        // decimal point.
        for (int i=0;i<mLineStrings.size();i++){
            Coordinate[] coordinates=mLineStrings.get(i).getCoordinates();

            // The comma goes before every path after the first, so no comma trails the last path.
            if (i>0){
                jsonSb.append(",");
            }
            jsonSb.append("[");
            for (int ii=0;ii<coordinates.length;ii++){
                if (ii>0){
                    jsonSb.append(",");
                }
                jsonSb.append("[");
                jsonSb.append(coordinates[ii].x);
                jsonSb.append(",");
                jsonSb.append(coordinates[ii].y);
                jsonSb.append("]");
            }
            jsonSb.append("]");
        }

        jsonSb.append("]");
        jsonSb.append("}");

        return jsonSb.toString();
    }
}
