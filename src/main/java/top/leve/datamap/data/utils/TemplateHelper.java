/*
 * Builds the fixed field descriptions and empty value slots that the app's create forms start
 * from. getAttributeDataDescriptors returns eight Attribute descriptors in a fixed order, and
 * getDataCellsForCreateAttributes wraps each one in a DataCell with a new DataHolder. The project
 * and pure-entity builders pair each template element with a data element made by
 * getProjectDataEle or getPureEntityDataEle. Each data element copies the template element's ids
 * and name, so each DataCell links a field to its value. The project builders, getProjectEleEditAt
 * and getProjectCreateAtEle call App.getCurrUser(), so a current user must be set before they run.
 * The remaining factories build create-time and edit-time DATE fields for projects, pure entities
 * and nested data entities.
 */
package top.leve.datamap.data.utils;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataHolder;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;

/**
 * Final and made only of static members; every method builds its Attribute, template element and
 * data element objects anew on each call rather than caching them.
 */
public final class TemplateHelper {

    /**
     * Positions of each descriptor in the list returned by getAttributeDataDescriptors. The add
     * calls there use the same numbers 0 to 7, so reordering that list means changing these
     * constants too. For example, ATTRIBUTE_FIELD_INDEX_VALUE_TYPE is 4, and the value type
     * attribute is added at index 4.
     */
    public static final int ATTRIBUTE_FIELD_INDEX_NAME = 0;
    public static final int ATTRIBUTE_FIELD_INDEX_ALIAS = 1;
    public static final int ATTRIBUTE_FIELD_INDEX_INTRODUCTION = 2;
    public static final int ATTRIBUTE_FIELD_INDEX_QUESTION = 3;
    public static final int ATTRIBUTE_FIELD_INDEX_VALUE_TYPE = 4;
    /**
     * Index 5 holds the radio-or-checkbox attribute, whose choices come from
     * getOptionProfileForMultiple.
     */
    public static final int ATTRIBUTE_FIELD_INDEX_MULTIPLE = 5;
    public static final int ATTRIBUTE_FIELD_INDEX_ESSENTIAL = 6;
    public static final int ATTRIBUTE_FIELD_INDEX_OPTION_PROFILE = 7;

    /**
     * Calls getAttributeDataDescriptors and wraps each descriptor, in the same order, in a
     * DataCell with its own new DataHolder. The result therefore has eight cells whose indexes
     * match the ATTRIBUTE_FIELD_INDEX constants.
     */
    public static List<DataCell> getDataCellsForCreateAttributes(){
        List<Attribute> attributes = getAttributeDataDescriptors();
        List<DataCell> dataCells = new ArrayList<>();
        for(Attribute attribute : attributes){
            DataCell dataCell = new DataCell();
            dataCell.setDataDescriptor(attribute);
            DataHolder dataHolder = new DataHolder();
            // No value is put on the holder here; only syncTimes is called before the holder is
            // attached to its cell.
            dataHolder.syncTimes();
            dataCell.setDataHolder(dataHolder);
            dataCells.add(dataCell);
        }
        return dataCells;
    }

    /**
     * 创建新的Attribute所载入的Attribute们。
     */
    public static List<Attribute> getAttributeDataDescriptors(){
        List<Attribute> attributes = new ArrayList<>();

        // Name: an essential single-valued text field of 1 to 20 characters.
        Attribute nameAttr = new Attribute();
        nameAttr.setName("名称");
        nameAttr.setAlias("name");
        nameAttr.setValueType(ValueType.TEXT);
        nameAttr.setIntroduction("属性的名称");
        nameAttr.setMultiple(false);
        nameAttr.setEssential(true);
        InputRuleHolder nameAttrInputRule = new InputRuleHolder();
        nameAttrInputRule.setTextValueLengthLower(1);
        nameAttrInputRule.setTextValueLengthUpper(20);
        nameAttr.setInputRuleHolder(nameAttrInputRule);

        // Alias: text of 1 to 50 characters; setEssential is not called on it, unlike the name.
        Attribute aliasAttr = new Attribute();
        aliasAttr.setName("别名");
        aliasAttr.setAlias("alias");
        aliasAttr.setValueType(ValueType.TEXT);
        aliasAttr.setIntroduction("属性的别名");
        aliasAttr.setMultiple(false);
        InputRuleHolder aliasAttrInputRule = new InputRuleHolder();
        aliasAttrInputRule.setTextValueLengthLower(1);
        aliasAttrInputRule.setTextValueLengthUpper(50);
        aliasAttr.setInputRuleHolder(aliasAttrInputRule);

        // Introduction: text of 1 to 100 characters, also without a setEssential call.
        Attribute introductionAttribute = new Attribute();
        introductionAttribute.setName("属性说明");
        introductionAttribute.setAlias("introduction");
        introductionAttribute.setValueType(ValueType.TEXT);
        introductionAttribute.setIntroduction("对属性的说明，指导调查员正确操作。");
        introductionAttribute.setMultiple(false);
        InputRuleHolder introductionAttrInputRule = new InputRuleHolder();
        introductionAttrInputRule.setTextValueLengthLower(1);
        introductionAttrInputRule.setTextValueLengthUpper(100);
        introductionAttribute.setInputRuleHolder(introductionAttrInputRule);

        Attribute questionAttribute = new Attribute();
        questionAttribute.setName("提示文本/问答题目");
        questionAttribute.setAlias("question");
        questionAttribute.setValueType(ValueType.TEXT);
        questionAttribute.setIntroduction("被展示问答调查的题目");
        questionAttribute.setMultiple(false);
        InputRuleHolder questionAttrInputRule = new InputRuleHolder();
        // Only a lower length bound of 2 is set for the question, with no upper bound.
        questionAttrInputRule.setTextValueLengthLower(2);
        questionAttribute.setInputRuleHolder(questionAttrInputRule);

        // Value type is stored as TEXT but takes its choices from the option profile supplied by
        // SpecialOptionProfileUtil instead of an input rule.
        Attribute valueTypeAttr = new Attribute();
        valueTypeAttr.setName("取值类型");
        valueTypeAttr.setAlias("value type");
        valueTypeAttr.setValueType(ValueType.TEXT);
        valueTypeAttr.setIntroduction("属性的取值类型，包括文本、整数、小数、图片等等");
        valueTypeAttr.setMultiple(false);
        valueTypeAttr.setEssential(true);
        OptionProfile valueTypeOptionProfile = SpecialOptionProfileUtil.getOptionProfileForValueType();
        valueTypeAttr.setOptionProfile(valueTypeOptionProfile);

        // Stored as INTEGER and picked from the profile returned by getOptionProfileForMultiple.
        Attribute radioOrCheckboxAttr = new Attribute();
        radioOrCheckboxAttr.setName("单选/多选");
        radioOrCheckboxAttr.setAlias("radio or checkbox");
        radioOrCheckboxAttr.setValueType(ValueType.INTEGER);
        radioOrCheckboxAttr.setIntroduction("单选还是多选");
        radioOrCheckboxAttr.setEssential(true);
        radioOrCheckboxAttr.setMultiple(false);
        OptionProfile isOptionProfile = SpecialOptionProfileUtil.getOptionProfileForMultiple();
        radioOrCheckboxAttr.setOptionProfile(isOptionProfile);

        // Essential flag: an INTEGER picked from getOptionProfileForEssential; unlike the
        // descriptors above, setMultiple is not called on it.
        Attribute isEssentialAttribute = new Attribute();
        isEssentialAttribute.setName("是否必填");
        isEssentialAttribute.setAlias("essential or not essential");
        isEssentialAttribute.setValueType(ValueType.INTEGER);
        isEssentialAttribute.setIntroduction("是否必填项");
        isEssentialAttribute.setEssential(true);
        OptionProfile isEssentialOptionProfile = SpecialOptionProfileUtil.getOptionProfileForEssential();
        isEssentialAttribute.setOptionProfile(isEssentialOptionProfile);


        Attribute optionsAttr = new Attribute();
        optionsAttr.setName("可选项");
        optionsAttr.setAlias("options");
        optionsAttr.setValueType(ValueType.TEXT);
        optionsAttr.setIntroduction("用于单选或多选");
        optionsAttr.setEssential(false);
        // Options get a new OptionProfile with a fixed id string and an amount of
        // Integer.MAX_VALUE, the largest int, instead of a profile from SpecialOptionProfileUtil.
        OptionProfile op = new OptionProfile("_option_profile_id_for_setting_");
        op.setAmount(Integer.MAX_VALUE);
        optionsAttr.setOptionProfile(op);

        // The explicit indexes 0 to 7 on an empty list append in order and must stay in step with
        // the ATTRIBUTE_FIELD_INDEX constants. Adding at an index larger than the current size
        // would throw IndexOutOfBoundsException.
        attributes.add(0, nameAttr);
        attributes.add(1, aliasAttr);
        attributes.add(2, introductionAttribute);
        attributes.add(3, questionAttribute);
        attributes.add(4, valueTypeAttr);
        attributes.add(5, radioOrCheckboxAttr);
        attributes.add(6, isEssentialAttribute);
        attributes.add(7, optionsAttr);

        return attributes;
    }

    /**
     * Builds the two cells of a new pure entity form: the name first, then the introduction. Each
     * template element is paired with an EntityDataEle from getPureEntityDataEle that has a null
     * value and forTemplate set to true.
     */
    public static List<DataCell> getDataCellListForCreatePureEntity(){
        List<DataCell> dataCellList = new ArrayList<>();
        // Generated once so that both elements of this entity carry the same template id.
        String entityTemplateId = UUIDGenerator.getUUID();

        // entity name.
        EntityTemplateEle entityNameEle = new EntityTemplateEle();
        entityNameEle.setName("实体名称");
        entityNameEle.setAlias("project name");
        entityNameEle.setValueType(ValueType.TEXT);
        entityNameEle.setIntroduction("实体的名称。");
        entityNameEle.setAsLabel(false);
        entityNameEle.setMultiple(false);
        entityNameEle.setEssential(true);
        InputRuleHolder nameInputRuleHolder = new InputRuleHolder();
        nameInputRuleHolder.setTextValueLengthLower(2);
        nameInputRuleHolder.setTextValueLengthUpper(20);
        entityNameEle.setInputRuleHolder(nameInputRuleHolder);
        // Each built-in element gets its own fixed flag string; here it differs from the
        // introduction's primary_entity_intro.
        entityNameEle.setPrimaryAttributeIDFlag("primary_entity_name");
        entityNameEle.setEntityTemplateId(entityTemplateId);
        entityNameEle.setBrandNew(true);
        // The data element reads the template element's ids and name back, so it must be built
        // after those setters have run. Its value stays null until the user enters one.
        EntityDataEle entityNameDataEle = getPureEntityDataEle(entityNameEle.getEntityTemplateEleId(),
                entityNameEle.getEntityTemplateId(), entityNameEle.getName(), null, true);
        // Only the name cell's data element is marked setForName(true); the introduction's is not.
        entityNameDataEle.setForName(true);
        DataCell entityNameDataCell = new DataCell(entityNameEle, entityNameDataEle);
        dataCellList.add(entityNameDataCell);

        // entity introduction.
        EntityTemplateEle entityIntroEle = new EntityTemplateEle();
        entityIntroEle.setName("实体说明");
        entityIntroEle.setAlias("introduction");
        entityIntroEle.setValueType(ValueType.TEXT);
        entityIntroEle.setIntroduction("介绍该实体的内涵及观测注意事项等");
        // Unlike the name, the introduction is not essential, and setMultiple and setAsLabel are
        // not called on it.
        entityIntroEle.setEssential(false);
        InputRuleHolder introInputRuleHolder = new InputRuleHolder();
        introInputRuleHolder.setTextValueLengthLower(2);
        introInputRuleHolder.setTextValueLengthUpper(50);
        entityIntroEle.setInputRuleHolder(introInputRuleHolder);
        entityIntroEle.setPrimaryAttributeIDFlag("primary_entity_intro");
        entityIntroEle.setEntityTemplateId(entityTemplateId);
        entityIntroEle.setBrandNew(true);
        EntityDataEle entityIntroDataEle = getPureEntityDataEle(entityIntroEle.getEntityTemplateEleId(),
                entityIntroEle.getEntityTemplateId(), entityIntroEle.getName(),
                null, true);
        DataCell entityIntroDataCell = new DataCell(entityIntroEle, entityIntroDataEle);
        dataCellList.add(entityIntroDataCell);

        return dataCellList;
    }

    /**
     * Builds three cells for a new project: the name, the introduction and the profile image. All
     * three share one projectTemplateId, which also serves as their entityTemplateId, and each has
     * a null parent template id. Their data elements share one projectMetadataEntityId, so the
     * three values belong to a single top-level data entity.
     */
    public static List<DataCell> getDataCellListForCreateProject(){
        List<DataCell> dataCellList = new ArrayList<>();
        String projectTemplateId = UUIDGenerator.getUUID();
        // Kept separate from projectTemplateId: it identifies the data entity that holds the three
        // values, not the template.
        String projectMetadataEntityId = UUIDGenerator.getUUID();

        // project name.
        ProjectTemplateEle projectNameEle = new ProjectTemplateEle();
        projectNameEle.setName("项目名称");
        projectNameEle.setAlias("project name");
        projectNameEle.setValueType(ValueType.TEXT);
        projectNameEle.setIntroduction("项目或项目模板的名称。");
        projectNameEle.setAsLabel(false);
        projectNameEle.setEssential(true);
        InputRuleHolder nameInputRuleHolder = new InputRuleHolder();
        nameInputRuleHolder.setTextValueLengthLower(2);
        nameInputRuleHolder.setTextValueLengthUpper(20);
        projectNameEle.setInputRuleHolder(nameInputRuleHolder);
        projectNameEle.setPrimaryAttributeIDFlag("primary_project_name");
        // Needs App.getCurrUser() to return a user; the same lookup is repeated for each of the
        // three elements.
        projectNameEle.setAdminUserId(App.getCurrUser().getUserId());
        projectNameEle.setProjectTemplateId(projectTemplateId);
        // Each element gets its own element id, unlike the shared template id, and
        // getProjectDataEle below reads it back through getProjectTemplateEleId.
        projectNameEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        projectNameEle.setEntityTemplateId(projectTemplateId);
        projectNameEle.setParentEntityTemplateId(null);
        projectNameEle.setBrandNew(true);
        ProjectDataEle projectNameDataEle = getProjectDataEle(projectNameEle.getProjectTemplateEleId(),
                projectNameEle.getProjectTemplateId(), projectNameEle.getEntityTemplateId(),
                projectNameEle.getName(), null, true);
        // Set after getProjectDataEle because that factory takes no entity id; all three data
        // elements receive the same value.
        projectNameDataEle.setDataEntityId(projectMetadataEntityId);
        DataCell projectNameCell = new DataCell(projectNameEle, projectNameDataEle);
        dataCellList.add(projectNameCell);

        // project introduction.
        ProjectTemplateEle projectIntroEle = new ProjectTemplateEle();
        projectIntroEle.setName("项目简介");
        projectIntroEle.setAlias("introduction");
        projectIntroEle.setValueType(ValueType.TEXT);
        projectIntroEle.setIntroduction("对项目内容的简要说明");
        // setEssential is not called on the introduction, unlike the name and image elements.
        InputRuleHolder introInputRuleHolder = new InputRuleHolder();
        introInputRuleHolder.setTextValueLengthLower(2);
        introInputRuleHolder.setTextValueLengthUpper(50);
        projectIntroEle.setInputRuleHolder(introInputRuleHolder);
        projectIntroEle.setPrimaryAttributeIDFlag("primary_project_intro");
        projectIntroEle.setAdminUserId(App.getCurrUser().getUserId());
        projectIntroEle.setProjectTemplateId(projectTemplateId);
        projectIntroEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        projectIntroEle.setEntityTemplateId(projectTemplateId);
        projectIntroEle.setParentEntityTemplateId(null);
        projectIntroEle.setBrandNew(true);
        ProjectDataEle projectIntroDataEle = getProjectDataEle(projectIntroEle.getProjectTemplateEleId(),
                projectIntroEle.getProjectTemplateId(), projectIntroEle.getEntityTemplateId(),
                projectIntroEle.getName(), null, true);
        projectIntroDataEle.setDataEntityId(projectMetadataEntityId);
        DataCell projectIntroCell = new DataCell(projectIntroEle, projectIntroDataEle);
        dataCellList.add(projectIntroCell);

        // project profile image.
        ProjectTemplateEle profileImageEle = new ProjectTemplateEle();
        profileImageEle.setName("封面图");
        profileImageEle.setAlias("profile image");
        profileImageEle.setValueType(ValueType.IMAGE);
        profileImageEle.setEssential(true);
        // An empty InputRuleHolder is attached, so no length bounds are set for the IMAGE value.
        profileImageEle.setInputRuleHolder(new InputRuleHolder());
        profileImageEle.setIntroduction("用于项目展示的图片，该图片应能反映项目的内容。");
        profileImageEle.setPrimaryAttributeIDFlag("primary_project_profile_image");
        profileImageEle.setAdminUserId(App.getCurrUser().getUserId());
        profileImageEle.setProjectTemplateId(projectTemplateId);
        profileImageEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        profileImageEle.setEntityTemplateId(projectTemplateId);
        profileImageEle.setParentEntityTemplateId(null);
        profileImageEle.setBrandNew(true);
        ProjectDataEle profileImageDataEle = getProjectDataEle(profileImageEle.getProjectTemplateEleId(),
                profileImageEle.getProjectTemplateId(), profileImageEle.getEntityTemplateId(),
                profileImageEle.getName(), null, true);
        profileImageDataEle.setDataEntityId(projectMetadataEntityId);
        DataCell imageCell = new DataCell(profileImageEle, profileImageDataEle);
        dataCellList.add(imageCell);

        return dataCellList;
    }

    /**
     * Builds the project's edit-time DATE element for an existing projectTemplateId, reusing it as
     * the entity template id in the same way getDataCellListForCreateProject does. The element
     * gets a new element id, but unlike the create form's elements it is not marked brand new and
     * comes without a data element.
     */
    public static ProjectTemplateEle getProjectEleEditAt(String projectTemplateId){
        ProjectTemplateEle editAtEle = new ProjectTemplateEle();
        editAtEle.setName("编辑时间");
        editAtEle.setAlias("edit at");
        editAtEle.setValueType(ValueType.DATE);
        editAtEle.setIntroduction("项目最后编辑的时间");
        editAtEle.setEssential(true);
        editAtEle.setPrimaryAttributeIDFlag("primary_edit_at");
        editAtEle.setProjectTemplateId(projectTemplateId);
        editAtEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        editAtEle.setEntityTemplateId(projectTemplateId);
        editAtEle.setParentEntityTemplateId(null);
        editAtEle.setAdminUserId(App.getCurrUser().getUserId());

        return editAtEle;
    }

    /**
     * Same shape as getProjectEleEditAt but with the create-time name and flag; both need a
     * current user from App.getCurrUser().
     */
    public static ProjectTemplateEle getProjectCreateAtEle(String projectTemplateId){
        ProjectTemplateEle createAtEle = new ProjectTemplateEle();
        createAtEle.setName("创建时间");
        createAtEle.setAlias("create at");
        createAtEle.setValueType(ValueType.DATE);
        createAtEle.setIntroduction("项目创建的时间");
        createAtEle.setEssential(true);
        createAtEle.setPrimaryAttributeIDFlag("primary_create_at");
        createAtEle.setProjectTemplateId(projectTemplateId);
        createAtEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        createAtEle.setEntityTemplateId(projectTemplateId);
        createAtEle.setParentEntityTemplateId(null);
        createAtEle.setAdminUserId(App.getCurrUser().getUserId());

        return createAtEle;
    }

    /**
     * Copies the arguments into a new ProjectDataEle; the create builders pass a null value and
     * forTemplate true. No data entity id is set here, so callers that need one set it afterwards,
     * as getDataCellListForCreateProject does.
     */
    public static ProjectDataEle getProjectDataEle(String templateEleId, String projectTemplateId,
                                                   String entityTemplateId, String attributeName,
                                                   String value, boolean forTemplate){
        ProjectDataEle dataEle = new ProjectDataEle();
        dataEle.setProjectTemplateEleId(templateEleId);
        dataEle.setProjectTemplateId(projectTemplateId);
        dataEle.setEntityTemplateId(entityTemplateId);
        dataEle.setAttributeName(attributeName);
        dataEle.setValue(value);
        dataEle.setForTemplate(forTemplate);
        return dataEle;
    }

    /**
     * Entity counterpart of getProjectCreateAtEle. Only the entity template id is set, with no
     * element id, admin user or brand-new flag, so no current user is needed.
     */
    public static EntityTemplateEle getPureEntityCreateAtEle(String entityTemplateId){
        EntityTemplateEle createAtEle = new EntityTemplateEle();
        createAtEle.setName("创建时间");
        createAtEle.setAlias("create at");
        createAtEle.setValueType(ValueType.DATE);
        createAtEle.setIntroduction("实体创建的时间");
        createAtEle.setEssential(true);
        createAtEle.setPrimaryAttributeIDFlag("primary_create_at");
        createAtEle.setEntityTemplateId(entityTemplateId);

        return createAtEle;
    }

    /**
     * Edit-time mirror of getPureEntityCreateAtEle. Both reuse the flag strings of the project
     * versions, primary_create_at and primary_edit_at.
     */
    public static EntityTemplateEle getPureEntityEditAtEle(String entityTemplateId){
        EntityTemplateEle editAtEle = new EntityTemplateEle();
        editAtEle.setName("编辑时间");
        editAtEle.setAlias("edit at");
        editAtEle.setValueType(ValueType.DATE);
        editAtEle.setIntroduction("实体最后一次编辑的时间");
        editAtEle.setEssential(true);
        editAtEle.setPrimaryAttributeIDFlag("primary_edit_at");
        editAtEle.setEntityTemplateId(entityTemplateId);

        return editAtEle;
    }

    /**
     * Entity counterpart of getProjectDataEle: copies the arguments into a new EntityDataEle, with
     * no project template id or data entity id.
     */
    public static EntityDataEle getPureEntityDataEle(String templateEleId, String entityTemplateId,
                                                     String attributeName, String value,
                                                     boolean forTemplate){
        EntityDataEle dataEle = new EntityDataEle();
        dataEle.setEntityTemplateEleId(templateEleId);
        dataEle.setEntityTemplateId(entityTemplateId);
        dataEle.setAttributeName(attributeName);
        dataEle.setValue(value);
        dataEle.setForTemplate(forTemplate);
        return dataEle;
    }

    /**
     * Create-time element for a data entity inside a project. Unlike the project-level version,
     * entityTemplateId and parentEntityTemplateId come from the caller, and no admin user is set,
     * so App.getCurrUser() is not called. Its flag, data_entity_create_at, differs from the
     * project-level primary_create_at.
     */
    public static ProjectTemplateEle getCreateAtEleForDataEntity(String projectTemplateId,
                                                          String entityTemplateId,
                                                          String parentEntityTemplateId){
        ProjectTemplateEle createAtEle = new ProjectTemplateEle();
        createAtEle.setName("创建时间");
        createAtEle.setAlias("create at");
        createAtEle.setValueType(ValueType.DATE);
        createAtEle.setIntroduction("数据实体创建的时间");
        createAtEle.setEssential(true);
        createAtEle.setPrimaryAttributeIDFlag("data_entity_create_at");
        createAtEle.setProjectTemplateId(projectTemplateId);
        createAtEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        createAtEle.setEntityTemplateId(entityTemplateId);
        createAtEle.setParentEntityTemplateId(parentEntityTemplateId);

        return createAtEle;
    }

    /**
     * Edit-time twin of getCreateAtEleForDataEntity; each call also generates a new element id.
     */
    public static ProjectTemplateEle getEditAtEleForDataEntity(String projectTemplateId,
                                                        String entityTemplateId,
                                                        String parentEntityTemplateId){
        ProjectTemplateEle editAtEle = new ProjectTemplateEle();
        editAtEle.setName("编辑时间");
        editAtEle.setAlias("edit at");
        editAtEle.setValueType(ValueType.DATE);
        editAtEle.setIntroduction("数据实体最后编辑的时间");
        editAtEle.setEssential(true);
        editAtEle.setPrimaryAttributeIDFlag("data_entity_edit_at");
        editAtEle.setProjectTemplateId(projectTemplateId);
        editAtEle.setProjectTemplateEleId(UUIDGenerator.getUUID());
        editAtEle.setEntityTemplateId(entityTemplateId);
        editAtEle.setParentEntityTemplateId(parentEntityTemplateId);

        return editAtEle;
    }

}
