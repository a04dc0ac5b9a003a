/*
 * One selectable value inside an option profile. It pairs a stored real value with a displayed
 * face value whose type may be text or a media file. toMap flattens it for the document store
 * under docId, which is the option item id. Equality ignores the id and compares profile, real
 * value and face value, so a rebuilt or re-read item matches its stored twin.
 */
package top.leve.datamap.data.model;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.io.DataFileUtil;

/**
 * 选项：选项集中的一个取值，real value 为保存的值，face value 为显示的值。
 */
public class OptionItem implements Documentable {

    private String mOptionItemId;
    private String mOptionProfileId;
    private String mRealValue;
    private String mFaceValue;
    /**
     * Face value type defaults to TEXT; toMap also writes TEXT when this is null.
     */
    private ValueType mFaceValueType = ValueType.TEXT;
    private int mOrderNum;
    /**
     * 仅来自导入文件，不写入数据库
     */
    private String mExtraInfo;
    /**
     * 待拷贝的图片等文件，拷贝完成后置空，不写入数据库
     */
    private transient Uri mTempUri;

    /**
     * Every construction path reaches this, so each item gets a fresh UUID even if it is later
     * replaced through setDocId.
     */
    public OptionItem() {
        mOptionItemId = UUIDGenerator.getUUID();
    }

    /**
     * 显示值与保存值相同的选项
     */
    public OptionItem(String faceValue) {
        this(faceValue, faceValue);
    }

    public OptionItem(String realValue, String faceValue) {
        // Calling this() first generates the id before the values are assigned.
        this();
        mRealValue = realValue;
        mFaceValue = faceValue;
    }

    public String getOptionItemId() {
        return mOptionItemId;
    }

    public void setOptionItemId(String optionItemId) {
        mOptionItemId = optionItemId;
    }

    public String getOptionProfileId() {
        return mOptionProfileId;
    }

    public void setOptionProfileId(String optionProfileId) {
        mOptionProfileId = optionProfileId;
    }

    public String getRealValue() {
        return mRealValue;
    }

    public void setRealValue(String realValue) {
        mRealValue = realValue;
    }

    public String getFaceValue() {
        return mFaceValue;
    }

    /**
     * 图片和视频选项的显示值为选项存储目录下的相对路径，这里返回可供加载的绝对路径
     */
    public String getFaceValue(DataDescriptor dataDescriptor) {
        // Only IMAGE or VIDEO faces with a non-null value are resolved. For example, an IMAGE item
        // whose face is a relative file name returns DataFileUtil's absolute path for it, while a
        // TEXT item returns its face value untouched.
        if ((mFaceValueType == ValueType.IMAGE || mFaceValueType == ValueType.VIDEO) && mFaceValue != null) {
            return DataFileUtil.getOptionFileAbsolutePath(mFaceValue);
        }
        return mFaceValue;
    }

    public void setFaceValue(String faceValue) {
        mFaceValue = faceValue;
    }

    public ValueType getFaceValueType() {
        return mFaceValueType;
    }

    public void setFaceValueType(ValueType faceValueType) {
        mFaceValueType = faceValueType;
    }

    public void setOrderNum(int orderNum) {
        mOrderNum = orderNum;
    }

    public void setExtraInfo(String extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Uri getTempUri() {
        return mTempUri;
    }

    public void setTempUri(Uri tempUri) {
        mTempUri = tempUri;
    }

    /**
     * docId and optionItemId are the same field, so setDocId and setOptionItemId overwrite each
     * other.
     */
    @Override
    public String getDocId() {
        return mOptionItemId;
    }

    @Override
    public void setDocId(String docId) {
        mOptionItemId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "option_item");
        map.put("optionItemId", mOptionItemId);
        map.put("realValue", mRealValue);
        map.put("faceValue", mFaceValue);
        // Stores the enum name as a string so the map holds only plain values.
        map.put("faceValueType", mFaceValueType == null ? ValueType.TEXT.name() : mFaceValueType.name());
        map.put("orderNum", mOrderNum);
        map.put("optionProfileId", mOptionProfileId);
        return map;
    }

    /**
     * 同一选项集中保存值和显示值都相同即为同一选项，重新生成或重新读取的选项也能匹配
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptionItem that = (OptionItem) o;
        // The id is deliberately left out. Two items with different ids but the same profile, real
        // and face values are equal and collapse to one entry in a HashSet.
        return Objects.equals(mOptionProfileId, that.mOptionProfileId)
                && Objects.equals(mRealValue, that.mRealValue)
                && Objects.equals(mFaceValue, that.mFaceValue);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent.
        return Objects.hash(mOptionProfileId, mRealValue, mFaceValue);
    }

}
