/*
 * Describes a chargeable feature event keyed by its event code, which is also its document id.
 * toMap writes the fields under snake_case keys tagged consume_event.
 */
package top.leve.datamap.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费事件：使用某项功能需支付的数图币。文档id即事件代码。
 */
public class ConsumeEvent implements Documentable {

    private String mEventCode;
    private String mEvent;
    private int mPrice;
    private String mIntroduction;
    /**
     * Events start active, and only setActive changes this. toMap stores the flag under the key
     * active.
     */
    private boolean mActive = true;

    public ConsumeEvent(String eventCode, String event, int price) {
        mEventCode = eventCode;
        mEvent = event;
        mPrice = price;
    }

    /**
     * The introduction is optional. The three-argument constructor leaves it null, and toMap then
     * writes a null introduction.
     */
    public ConsumeEvent(String eventCode, String event, int price, String introduction) {
        this(eventCode, event, price);
        mIntroduction = introduction;
    }

    public String getEventCode() {
        return mEventCode;
    }

    public String getEvent() {
        return mEvent;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    @Override
    public String getDocId() {
        return mEventCode;
    }

    @Override
    public void setDocId(String docId) {
        // Replaces the event code itself, because the code is the document id.
        mEventCode = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "consume_event");
        map.put("event_code", mEventCode);
        map.put("event", mEvent);
        map.put("price", mPrice);
        map.put("introduction", mIntroduction);
        map.put("active", mActive);
        return map;
    }
}
