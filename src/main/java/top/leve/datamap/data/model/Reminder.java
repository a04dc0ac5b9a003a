/*
 * Stores one reminder's state and flattens it to a map through the Documentable contract; getDocId
 * and setDocId read and write the id given to the constructor.
 */
package top.leve.datamap.data.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 提醒：以名称为id，记录用户是否选择不再提醒或今日不再提醒。
 */
public class Reminder implements Documentable {

    private String mId;
    private String mMessage;
    private boolean mNoRemindForever;
    private boolean mNoRemindToday;
    private Date mLastRemindAt;

    /**
     * The id is the only field set at construction; both flags start false, and the message and
     * last-reminded time start null.
     */
    public Reminder(String id) {
        mId = id;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public boolean isNoRemindForever() {
        return mNoRemindForever;
    }

    public void setNoRemindForever(boolean noRemindForever) {
        mNoRemindForever = noRemindForever;
    }

    public boolean isNoRemindToday() {
        return mNoRemindToday;
    }

    public void setNoRemindToday(boolean noRemindToday) {
        mNoRemindToday = noRemindToday;
    }

    public Date getLastRemindAt() {
        return mLastRemindAt;
    }

    public void setLastRemindAt(Date lastRemindAt) {
        mLastRemindAt = lastRemindAt;
    }

    @Override
    public String getDocId() {
        return mId;
    }

    @Override
    public void setDocId(String docId) {
        mId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        // lastRemindAt goes into the map as a Date object, or as null if it was never set, and not
        // as formatted text.
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "reminder");
        map.put("id", mId);
        map.put("message", mMessage);
        map.put("noRemindForever", mNoRemindForever);
        map.put("noRemindToday", mNoRemindToday);
        map.put("lastRemindAt", mLastRemindAt);
        return map;
    }
}
