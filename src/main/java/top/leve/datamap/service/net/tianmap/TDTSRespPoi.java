/*
 * Gson model of one point of interest in a map search reply, filled from the JSON keys in the
 * SerializedName annotations. Every field is text except poiType, which is an int, and
 * stationData, which is a nested list. Nothing is parsed or checked here, so callers split lonlat
 * and convert distance themselves. Keys missing from the reply leave fields null, or 0 for
 * poiType.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The element type of stationData, TDTSRespPoiStation, also implements Serializable, which Java
 * serialization of this object with its stations requires.
 */
public class TDTSRespPoi implements Serializable {
    private static final long serialVersionUID = -3808395691947247632L;
    @SerializedName("name")
    private String mName;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("lonlat")
    private String mLonLat;

    /**
     * Read as an int, so a non-numeric poiType value makes Gson fail the parse of the whole reply.
     */
    @SerializedName("poiType")
    private int mPoiType;

    /**
     * The eaddress and ename keys fill mEnAddress and mEnName.
     */
    @SerializedName("eaddress")
    private String mEnAddress;

    @SerializedName("ename")
    private String mEnName;

    /**
     * The JSON key hotPointID, with that exact capitalization, fills mHotPointId.
     */
    @SerializedName("hotPointID")
    private String mHotPointId;

    @SerializedName("province")
    private String mProvince;

    /**
     * Region codes are kept as strings, so any leading zeros stay as the server sent them.
     */
    @SerializedName("provinceCode")
    private String mProvinceCode;

    @SerializedName("city")
    private String mCity;

    @SerializedName("cityCode")
    private String mCityCode;

    @SerializedName("county")
    private String mCounty;

    @SerializedName("countyCode")
    private String mCountyCode;

    @SerializedName("source")
    private String mSource;

    /**
     * distance is text, so convert it before comparing: string order puts "10" before "9".
     */
    @SerializedName("distance")
    private String mDistance;

    @SerializedName("typeCode")
    private String mTypeCode;

    @SerializedName("typeName")
    private String mTypeName;

    /**
     * Null when the reply has no stationData key, so check it before iterating.
     */
    @SerializedName("stationData")
    private List<TDTSRespPoiStation> mStationData;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public String getLonLat() {
        return mLonLat;
    }

    public void setLonLat(String lonLat) {
        this.mLonLat = lonLat;
    }

    public int getPoiType() {
        return mPoiType;
    }

    public void setPoiType(int poiType) {
        this.mPoiType = poiType;
    }

    public String getEnAddress() {
        return mEnAddress;
    }

    public void setEnAddress(String enAddress) {
        this.mEnAddress = enAddress;
    }

    public String getEnName() {
        return mEnName;
    }

    public void setEnName(String enName) {
        this.mEnName = enName;
    }

    public String getHotPointId() {
        return mHotPointId;
    }

    public void setHotPointId(String hotPointId) {
        this.mHotPointId = hotPointId;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.mProvinceCode = provinceCode;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        this.mCityCode = cityCode;
    }

    public String getCounty() {
        return mCounty;
    }

    public void setCounty(String county) {
        this.mCounty = county;
    }

    public String getCountyCode() {
        return mCountyCode;
    }

    public void setCountyCode(String countyCode) {
        this.mCountyCode = countyCode;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        this.mDistance = distance;
    }

    public String getTypeCode() {
        return mTypeCode;
    }

    public void setTypeCode(String typeCode) {
        this.mTypeCode = typeCode;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        this.mTypeName = typeName;
    }

    public List<TDTSRespPoiStation> getStationData() {
        return mStationData;
    }

    public void setStationData(List<TDTSRespPoiStation> stationData) {
        this.mStationData = stationData;
    }
}
