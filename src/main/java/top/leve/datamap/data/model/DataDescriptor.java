/*
 * Abstract base for the definition shared by attributes and template elements: name, alias, value
 * type, options, multiplicity, requirement, input rules, layout and edit time. Subclasses supply
 * the document id, copy definitions through copyDescriptor, and add these common fields to their
 * document map through putDescriptorFields. Several predicates derive form behaviour from the
 * fields. Equality rests on class plus document id, not on content.
 */
package top.leve.datamap.data.model;

import com.google.gson.Gson;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

import top.leve.datamap.data.enums.ValueType;

/**
 * 数据描述：属性、实体模板元素和项目模板元素共有的定义部分。
 */
public abstract class DataDescriptor implements Documentable {

    /**
     * Attribute uses this as its document id. EntityTemplateEle keeps its own id and holds the
     * copied attribute id here.
     */
    private String mAttributeId;
    private String mName;
    private String mAlias;
    private String mIntroduction;
    private String mQuestion;
    /**
     * 新建的描述默认为文本类型
     */
    private ValueType mValueType = ValueType.TEXT;
    private OptionProfile mOptionProfile;
    private boolean mMultiple;
    private boolean mEssential;
    /**
     * Input rules and layout start as default objects and their setters ignore null, so
     * needsOptionSelectingPage and putDescriptorFields use them without null checks.
     */
    private InputRuleHolder mInputRuleHolder = new InputRuleHolder();
    private LayoutSetting mLayoutSetting = new LayoutSetting();
    /**
     * Set to the creation time. If setEditAt stores null, putDescriptorFields writes the current
     * time instead.
     */
    private Date mEditAt = new Date();

    public String getAttributeId() {
        return mAttributeId;
    }

    public void setAttributeId(String attributeId) {
        mAttributeId = attributeId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public ValueType getValueType() {
        return mValueType;
    }

    public void setValueType(ValueType valueType) {
        mValueType = valueType;
    }

    public OptionProfile getOptionProfile() {
        return mOptionProfile;
    }

    public void setOptionProfile(OptionProfile optionProfile) {
        mOptionProfile = optionProfile;
    }

    public boolean isMultiple() {
        return mMultiple;
    }

    public void setMultiple(boolean multiple) {
        mMultiple = multiple;
    }

    public boolean isEssential() {
        return mEssential;
    }

    public void setEssential(boolean essential) {
        mEssential = essential;
    }

    public InputRuleHolder getInputRuleHolder() {
        return mInputRuleHolder;
    }

    /**
     * 读入的JSON为空时保留默认规则
     */
    public void setInputRuleHolder(InputRuleHolder inputRuleHolder) {
        if (inputRuleHolder != null) {
            mInputRuleHolder = inputRuleHolder;
        }
    }

    public LayoutSetting getLayoutSetting() {
        return mLayoutSetting;
    }

    /**
     * 读入的JSON为空时保留默认布局
     */
    public void setLayoutSetting(LayoutSetting layoutSetting) {
        if (layoutSetting != null) {
            mLayoutSetting = layoutSetting;
        }
    }

    public Date getEditAt() {
        return mEditAt;
    }

    public void setEditAt(Date editAt) {
        mEditAt = editAt;
    }

    /**
     * 有选项集的属性需要从选项中选择取值
     */
    public boolean needsSelection() {
        return mOptionProfile != null;
    }

    /**
     * 布局设置为使用选项选择页面时为true
     */
    public boolean needsOptionSelectingPage() {
        // Only the value 1 counts. Any other value of the layout flag reads as false.
        return mLayoutSetting.getUseSelectingPage() == 1;
    }

    /**
     * 多值属性才可设置取值数量，单值属性取值数量为1
     */
    public boolean isAmountSettingEnabled() {
        return mMultiple;
    }

    /**
     * 仅从选项中取值的属性可设置布局
     */
    public boolean isLayoutSettingEnabled() {
        return needsSelection();
    }

    /**
     * 必填属性至少需要一个取值
     */
    public boolean isRequired() {
        return mEssential;
    }

    /**
     * 复制另一描述的定义部分（不含id）
     */
    protected void copyDescriptor(DataDescriptor source) {
        // The option profile, input rules and layout are assigned by reference, so later changes
        // to those objects show in both descriptors.
        setAttributeId(source.getAttributeId());
        setName(source.getName());
        setAlias(source.getAlias());
        setValueType(source.getValueType());
        setIntroduction(source.getIntroduction());
        setQuestion(source.getQuestion());
        setOptionProfile(source.getOptionProfile());
        setMultiple(source.isMultiple());
        setEssential(source.isEssential());
        setInputRuleHolder(source.getInputRuleHolder());
        setLayoutSetting(source.getLayoutSetting());
    }

    /**
     * 写入各子类共有的文档字段
     */
    protected void putDescriptorFields(Map<String, Object> map) {
        map.put("attributeId", mAttributeId);
        map.put("name", mName);
        map.put("alias", mAlias);
        // The value type is stored by enum name, and null stays null.
        map.put("valueType", mValueType == null ? null : mValueType.name());
        map.put("introduction", mIntroduction);
        map.put("question", mQuestion);
        // When there is no option profile, the key is left out entirely rather than written as
        // null.
        if (mOptionProfile != null) {
            map.put("optionProfile", mOptionProfile.toMap());
        }
        map.put("multiple", mMultiple);
        map.put("essential", mEssential);
        Gson gson = new Gson();
        // Input rules and layout are stored as Gson JSON strings, not as nested maps.
        map.put("inputRuleHolder", gson.toJson(mInputRuleHolder));
        map.put("layoutSetting", gson.toJson(mLayoutSetting));
        // The edit time is stored as epoch milliseconds.
        map.put("editAt", mEditAt == null ? System.currentTimeMillis() : mEditAt.getTime());
    }

    /**
     * 同类且文档id相同即为同一描述
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // A null document id equals only the same object, while hashCode gives it 0. Descriptors
        // of different subclasses with the same id are unequal.
        return getDocId() != null && getDocId().equals(((DataDescriptor) o).getDocId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getDocId());
    }
}
