/*
 * Holds a user account in two forms: Gson JSON through the SerializedName keys, and a locally
 * stored map through toMap. Both forms use the same key strings, so each field has one name in
 * both. The username serves as user id, document id and guest marker at once. getUserId, getDocId
 * and setDocId all read or write that single field, and isGuest compares it with a fixed name.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.utils.DateIsoTypeAdapter;

/**
 * 用户，由服务器返回并存于本地。用户名即用户id和文档id，访客的用户名为 "dm_guest_"。
 */
public class User implements Documentable {

    /**
     * isGuest compares against this by exact string equality, so a username that only starts with
     * this text does not count as a guest.
     */
    private static final String GUEST_USERNAME = "dm_guest_";

    @SerializedName("username")
    private String mUsername;

    @SerializedName("realName")
    private String mRealName;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("wechatCode")
    private String mWechatCode;

    @SerializedName("organization")
    private String mOrganization;

    @SerializedName("position")
    private String mPosition;

    /**
     * 数图币余额
     */
    @SerializedName("balance")
    private int mBalance;

    /**
     * 可透支的数图币额度
     */
    @SerializedName("overdraw")
    private int mOverdraw;

    @SerializedName("invitationCode")
    private String mInvitationCode;

    @SerializedName("hasInviter")
    private boolean mHasInviter;

    /**
     * The JsonAdapter makes Gson read and write this field with the ISO date adapter instead of
     * its default date handling.
     */
    @SerializedName("lastDepositSyncTime")
    @JsonAdapter(DateIsoTypeAdapter.class)
    private Date mLastDepositSyncTime;

    public String getUserId() {
        return mUsername;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getRealName() {
        return mRealName;
    }

    public void setRealName(String realName) {
        this.mRealName = realName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public void setWechatCode(String wechatCode) {
        this.mWechatCode = wechatCode;
    }

    public String getOrganization() {
        return mOrganization;
    }

    public void setOrganization(String organization) {
        this.mOrganization = organization;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

    public int getBalance() {
        return mBalance;
    }

    public void setBalance(int balance) {
        this.mBalance = balance;
    }

    /**
     * 显示用的数图币数量，即余额
     */
    public int getDmCoin() {
        return mBalance;
    }

    public int getOverdraw() {
        return mOverdraw;
    }

    public void setOverdraw(int overdraw) {
        this.mOverdraw = overdraw;
    }

    public String getInvitationCode() {
        return mInvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.mInvitationCode = invitationCode;
    }

    public boolean hasInviter() {
        return mHasInviter;
    }

    public void setHasInviter(boolean hasInviter) {
        this.mHasInviter = hasInviter;
    }

    public void setLastDepositSyncTime(Date lastDepositSyncTime) {
        this.mLastDepositSyncTime = lastDepositSyncTime;
    }

    public boolean isGuest() {
        // Calling equals on the constant means a null username gives false instead of throwing.
        return GUEST_USERNAME.equals(mUsername);
    }

    @Override
    public String getDocId() {
        return mUsername;
    }

    @Override
    public void setDocId(String docId) {
        // Overwrites the username itself, so setting the document id also changes getUserId,
        // getUsername and isGuest.
        this.mUsername = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        // lastDepositSyncTime is put in as a Date object; the ISO adapter does not apply here,
        // because it works only when Gson handles this class.
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "user");
        map.put("username", mUsername);
        map.put("realName", mRealName);
        map.put("phoneNumber", mPhoneNumber);
        map.put("wechatCode", mWechatCode);
        map.put("organization", mOrganization);
        map.put("position", mPosition);
        map.put("balance", mBalance);
        map.put("overdraw", mOverdraw);
        map.put("invitationCode", mInvitationCode);
        map.put("hasInviter", mHasInviter);
        map.put("lastDepositSyncTime", mLastDepositSyncTime);
        return map;
    }
}
