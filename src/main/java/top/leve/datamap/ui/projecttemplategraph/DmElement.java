/*
 * A node of the template tree that is handed to the graph page. Each node carries a name, an id,
 * its parent's id, whether it is an entity or a property, and its children. Gson writes the fields
 * under their serialized names, so the page's script reads name, id, parentId, isEntity and
 * children.
 */
package top.leve.datamap.ui.projecttemplategraph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DmElement implements Serializable {

    private static final long serialVersionUID = 6485079857730648484L;

    @SerializedName("name")
    private String mName;
    @SerializedName("id")
    private String mId;
    @SerializedName("parentId")
    private String mParentId;
    @SerializedName("isEntity")
    private boolean mIsEntity;


    /**
     * Stays null until the first addChild or setChildren, so with Gson's default of skipping nulls
     * a leaf is serialized with no children key.
     */
    @SerializedName("children")
    private List<DmElement> mChildren;

    public DmElement(String name, String id, String parentId, boolean isEntity){
        mName = name;
        mId = id;
        mParentId = parentId;
        mIsEntity = isEntity;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public boolean isEntity() {
        return mIsEntity;
    }

    public void setEntity(boolean entity) {
        mIsEntity = entity;
    }

    public List<DmElement> getChildren() {
        return mChildren;
    }

    public void setChildren(List<DmElement> children) {
        mChildren = children;
    }

    /**
     * Creates the list on first use; duplicates are not checked.
     */
    public void addChild(DmElement child){
        if(null == mChildren){
            mChildren = new ArrayList<>();
        }
        mChildren.add(child);
    }

}
