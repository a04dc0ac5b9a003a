/*
 * Summary record for an option set: id, title, introduction, item count, owning user and creation
 * time. It is flattened by toMap for storage under docId. Identity is the profile id alone, and
 * editability is decided by comparing the owner with the current app user.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import top.leve.datamap.App;
import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 选项集：一组选项的概要信息。
 */
public class OptionProfile implements Documentable {

    @SerializedName("optionProfileId")
    private String mOptionProfileId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("introduction")
    private String mIntroduction;
    /**
     * Plain stored count; nothing in this class keeps it in step with the actual items.
     */
    @SerializedName("amount")
    private int mAmount;
    @SerializedName("adminUserId")
    private String mAdminUserId;
    @SerializedName("createAt")
    private Date mCreateAt;

    /**
     * A new profile gets a random UUID as its id.
     */
    public OptionProfile() {
        this(UUIDGenerator.getUUID());
    }

    public OptionProfile(String optionProfileId) {
        mOptionProfileId = optionProfileId;
        // Creation time is set to construction time. Code rebuilding a stored profile must call
        // setCreateAt to restore the saved value.
        mCreateAt = new Date();
    }

    public String getOptionProfileId() {
        return mOptionProfileId;
    }

    public void setOptionProfileId(String optionProfileId) {
        mOptionProfileId = optionProfileId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        mAmount = amount;
    }

    public String getAdminUserId() {
        return mAdminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        mAdminUserId = adminUserId;
    }

    public void setCreateAt(Date createAt) {
        mCreateAt = createAt;
    }

    /**
     * 当前用户创建的选项集才可编辑
     */
    public boolean isEditable() {
        // A null owner means not editable. Otherwise the owner id must equal the current user's id
        // exactly.
        return mAdminUserId != null && mAdminUserId.equals(App.getCurrUser().getUserId());
    }

    @Override
    public String getDocId() {
        return mOptionProfileId;
    }

    @Override
    public void setDocId(String docId) {
        mOptionProfileId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "option_profile");
        map.put("optionProfileId", mOptionProfileId);
        map.put("title", mTitle);
        map.put("introduction", mIntroduction);
        map.put("amount", mAmount);
        map.put("adminUserId", mAdminUserId);
        // Stored as a Date object, not a formatted string.
        map.put("createAt", mCreateAt);
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Only the id is compared, so a profile with an edited title or amount still equals its
        // stored copy.
        return Objects.equals(mOptionProfileId, ((OptionProfile) o).mOptionProfileId);
    }

    @Override
    public int hashCode() {
        // Hash is based on the id only, matching equals.
        return Objects.hashCode(mOptionProfileId);
    }
}
