/*
 * A coin income or expense record mapped two ways. Gson reads and writes it under camelCase keys,
 * with ISO date adapters for the two times, while toMap writes snake_case keys for the local
 * document. The deposit uid is the document id. Only event, amount and time have getters; uid,
 * event code, sync time and user id are write-only here.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.utils.DateIsoTypeAdapter;

/**
 * 数图币收支记录。本地记录同步到服务器后写入 syncAt，未同步的 syncAt 为 null。
 * 文档id即depositUid。
 */
public class Deposit implements Documentable {

    @SerializedName("depositUid")
    private String mDepositUid;

    /**
     * 消费事件代码，见 ConsumeEventUtil
     */
    @SerializedName("eventCode")
    private String mEventCode;

    @SerializedName("event")
    private String mEvent;

    @SerializedName("amount")
    private int mAmount;

    /**
     * DateIsoTypeAdapter converts between the Date and its JSON text, for this field and for
     * syncAt.
     */
    @SerializedName("atTime")
    @JsonAdapter(DateIsoTypeAdapter.class)
    private Date mAtTime;

    @SerializedName("syncAt")
    @JsonAdapter(DateIsoTypeAdapter.class)
    private Date mSyncAt;

    @SerializedName("userId")
    private String mUserId;

    public void setDepositUid(String depositUid) {
        this.mDepositUid = depositUid;
    }

    public void setEventCode(String eventCode) {
        this.mEventCode = eventCode;
    }

    public String getEvent() {
        return mEvent;
    }

    public void setEvent(String event) {
        this.mEvent = event;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        this.mAmount = amount;
    }

    public Date getAtTime() {
        return mAtTime;
    }

    public void setAtTime(Date atTime) {
        this.mAtTime = atTime;
    }

    public void setSyncAt(Date syncAt) {
        this.mSyncAt = syncAt;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public String getDocId() {
        return mDepositUid;
    }

    @Override
    public void setDocId(String docId) {
        // Sets the same field as setDepositUid, so either one sets the document id.
        this.mDepositUid = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "deposit");
        map.put("deposit_uid", mDepositUid);
        map.put("event_code", mEventCode);
        map.put("event", mEvent);
        map.put("amount", mAmount);
        map.put("at_time", mAtTime);
        // Stored as the Date object, and null while the record is unsynced.
        map.put("sync_at", mSyncAt);
        map.put("user_id", mUserId);
        return map;
    }
}
