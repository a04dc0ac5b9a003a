/*
 * Holds one value with its creation time, edit time and optional memo. Subclasses add identity and
 * write these through putHolderFields. syncTimes fills missing times and moves the edit time
 * forward when the value has changed since the previous sync.
 */
package top.leve.datamap.data.model;

import com.google.gson.Gson;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * 数据持有者：一个属性的取值及其创建、编辑时间和备注。
 */
public class DataHolder {

    private String mValue;
    private Date mCreateAt;
    private Date mEditAt;
    private Memo mMemo;
    /**
     * 上次同步时间时的取值，用于判断取值是否被修改
     */
    private transient String mSyncedValue;
    /**
     * Both sync fields are transient, so Gson skips them, and a holder freshly read from JSON
     * treats its next syncTimes as the first.
     */
    private transient boolean mSynced;

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public Date getCreateAt() {
        return mCreateAt;
    }

    public void setCreateAt(Date createAt) {
        mCreateAt = createAt;
    }

    public Date getEditAt() {
        return mEditAt;
    }

    public void setEditAt(Date editAt) {
        mEditAt = editAt;
    }

    public Memo getMemo() {
        return mMemo;
    }

    public void setMemo(Memo memo) {
        mMemo = memo;
    }

    /**
     * 同步时间：补齐缺失的创建和编辑时间；若取值在上次同步后被修改，编辑时间更新为当前时间。
     * 首次同步只记录当前取值，不改动已有的时间。
     */
    public void syncTimes() {
        Date now = new Date();
        if (mCreateAt == null) {
            mCreateAt = now;
        }
        if (mEditAt == null) {
            mEditAt = mCreateAt;
        }
        // Example: value a is synced, then set to b. The next call sees a differ from b and stamps
        // now, while a repeat call with b keeps that time.
        if (mSynced && !Objects.equals(mSyncedValue, mValue)) {
            mEditAt = now;
        }
        mSyncedValue = mValue;
        mSynced = true;
    }

    /**
     * 写入取值、时间和备注的文档字段
     */
    protected void putHolderFields(Map<String, Object> map) {
        map.put("value", mValue);
        map.put("createAt", mCreateAt);
        map.put("editAt", mEditAt);
        if (mMemo != null) {
            map.put("memo", new Gson().toJson(mMemo));
        }
    }
}
