/*
 * Holds a well-known spatial reference ID and writes it as Esri JSON. The no-argument constructor
 * keeps the field's initial value.
 */
package top.leve.datamap.service.esrijson;

public class EsriSpatialReference implements EsriJsonable{

    /**
     * default is wgs84
     */
    private int mWkid=4326;

    public EsriSpatialReference() {
    }

    public EsriSpatialReference(int wkid) {
        mWkid = wkid;
    }

    public int getWkid() {
        return mWkid;
    }

    public void setWkid(int wkid) {
        mWkid = wkid;
    }

    @Override
    public String toString() {
        return "EsriSpatialReference{" +
                "mWkid=" + mWkid +
                '}';
    }

    @Override
    public String toJson() {
        // Example: a wkid of 3857 is written as {"wkid":3857}, a bare number without quotes.
        return "{"+
                "\"wkid\":"+
                mWkid +
                "}";
    }
}
