/*
 * Converts a JTS Polygon or MultiPolygon to an Esri polygon JSON object with hasZ and hasM false,
 * so only x and y are written. All rings of all polygons go into one flat rings array. Each
 * polygon contributes its exterior ring and then its interior rings, and polygons keep their order
 * in the source geometry.
 */
package top.leve.datamap.service.esrijson;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;

public class EsriPolygon implements EsriGeometry {

    private final List<Polygon> mPolygons=new ArrayList<>();

    /**
     * Each part of a MultiPolygon is cast to Polygon. An empty MultiPolygon adds nothing, and
     * toJson then writes "rings":[].
     */
    public EsriPolygon(MultiPolygon multiPolygon){
        for (int i=0,n=multiPolygon.getNumGeometries();i<n;i++){
            mPolygons.add(((Polygon)multiPolygon.getGeometryN(i)));
        }
    }

    public EsriPolygon(Polygon polygon){
        mPolygons.add(polygon);
    }

    @Override
    public String toJson() {
        StringBuilder jsonSb=new StringBuilder();
        jsonSb.append("{");

        jsonSb.append("\"hasZ\" : false,");
        jsonSb.append("\"hasM\" : false,");


        jsonSb.append("\"");
        jsonSb.append("rings");
        jsonSb.append("\"");
        jsonSb.append(":");
        jsonSb.append("[");
        for (int i=0;i<mPolygons.size();i++){
            Polygon polygon=mPolygons.get(i);

            // Separates one polygon's rings from those of the polygon before it.
            if (i>0){
                jsonSb.append(",");
            }
            
            // A JTS ring repeats its first point at the end, so a square with 4 corners is written
            // as 5 coordinate pairs.
            Coordinate[] coordinates=polygon.getExteriorRing().getCoordinates();
            jsonSb.append("[");
            for (int ii=0;ii<coordinates.length;ii++){
                if (ii>0){
                    jsonSb.append(",");
                }
                jsonSb.append("[").append(coordinates[ii].x).append(",").
                        append(coordinates[ii].y).append("]");
            }
            jsonSb.append("]");

            // Holes follow their own exterior ring in the same flat array. With two polygons where
            // only the first has a hole, the array is [outer1, hole1, outer2].
            int interiorRingNum=polygon.getNumInteriorRing();
            if (interiorRingNum>0){
                for (int ii=0;ii<interiorRingNum;ii++){
                    Coordinate[] iCoordinates=polygon.getInteriorRingN(ii).getCoordinates();
                    // The leading comma is always needed here, because the exterior ring has
                    // already been written.
                    jsonSb.append(",").append("[");
                    for (int iii=0;iii<iCoordinates.length;iii++){
                        if (iii>0){
                            jsonSb.append(",");
                        }
                        jsonSb.append("[").append(iCoordinates[iii].x).append(",").
                                append(iCoordinates[iii].y).append("]");
                    }
                    jsonSb.append("]");
                }
            }
        }
        jsonSb.append("]");

        jsonSb.append("}");
        return jsonSb.toString();
    }
}
