/*
 * Converts Couchbase Lite dictionaries into the app's model objects by reading each stored key and
 * passing it to the matching setter. The converters for template, attribute and data elements
 * first check the "elementType" key and return null when it names another kind, so callers can run
 * them over mixed results. The other converters assume the caller already picked the right
 * documents. Scalar keys rely on the Couchbase getters, which give null, false or 0 for absent
 * keys. Composite values arrive either as nested dictionaries (handled by toOptionProfile) or as
 * JSON strings decoded with Gson, and enums are rebuilt with valueOf.
 */
package top.leve.datamap.data.utils;

import com.couchbase.lite.DictionaryInterface;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.LayoutSetting;
import top.leve.datamap.data.model.Memo;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.model.style.Presentation;
import top.leve.datamap.utils.StringUtil;

public class CBDictionaryToBeanUtil {

    private static final String TAG = "CBDictionaryToBeanUtil";

    /**
     * Returns null unless elementType is "project_template_ele". valueType must be present and
     * must match a ValueType constant; otherwise Enum.valueOf throws NullPointerException or
     * IllegalArgumentException, and nothing here catches it.
     */
    public static ProjectTemplateEle toProjectTemplateEle(DictionaryInterface dictionary) {
        if (dictionary.getString("elementType") == null || !dictionary.getString("elementType").equals("project_template_ele")) {
            return null;
        }

        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.setAttributeId(dictionary.getString("attributeId"));
        ele.setName(dictionary.getString("name"));
        ele.setAlias(dictionary.getString("alias"));
        ele.setValueType(ValueType.valueOf(ValueType.class, dictionary.getString("valueType")));
        ele.setIntroduction(dictionary.getString("introduction"));
        ele.setQuestion(dictionary.getString("question"));
        // The nested optionProfile is converted only when it is stored as a dictionary; otherwise
        // this method leaves the option profile unset.
        if (dictionary.getDictionary("optionProfile") != null) {
            ele.setOptionProfile(toOptionProfile(dictionary.getDictionary("optionProfile")));
        }
        ele.setMultiple(dictionary.getBoolean("multiple"));
        ele.setEssential(dictionary.getBoolean("essential"));
        // inputRuleHolder and layoutSetting are stored as JSON strings. Gson returns null for an
        // absent key and throws JsonSyntaxException for malformed text, which is not caught here.
        ele.setInputRuleHolder(new Gson().fromJson(dictionary.getString("inputRuleHolder"), InputRuleHolder.class));
        ele.setLayoutSetting(new Gson().fromJson(dictionary.getString("layoutSetting"), LayoutSetting.class));

        // Template elements store editAt as epoch milliseconds rather than as a Couchbase date, so
        // an absent key gives getLong's 0, which is a Date at the epoch.
        ele.setEditAt(new Date(dictionary.getLong("editAt")));

        ele.setEntityTemplateEleId(dictionary.getString("entityTemplateEleId"));
        ele.setEntityTemplateId(dictionary.getString("entityTemplateId"));

        ele.setPrimaryAttributeIDFlag(dictionary.getString("primaryAttributeIDFlag"));
        ele.setAsLabel(dictionary.getBoolean("asLabel"));
        ele.setOrderNum(dictionary.getInt("orderNum"));

        ele.setProjectTemplateEleId(dictionary.getString("projectTemplateEleId"));
        ele.setProjectTemplateId(dictionary.getString("projectTemplateId"));
        ele.setParentEntityTemplateId(dictionary.getString("parentEntityTemplateId"));

        ele.setParentEntityTemplateId(dictionary.getString("parentEntityTemplateId"));

        ele.setDeleted(dictionary.getBoolean("deleted"));

        String calcExpJson = dictionary.getString("calcExp");
        // The expression is decoded only when StringUtil.isEmpty rejects the string, so an absent
        // or empty calcExp leaves the calculating expression unset.
        if (!StringUtil.isEmpty(calcExpJson)) {
            DMExpression exp = new Gson().fromJson(calcExpJson, DMExpression.class);
            ele.setCalculatingExpression(exp);
        }

        String adminUserId = dictionary.getString("adminUserId");
        // An empty adminUserId falls back to the id of App.getCurrUser(), so the current user must
        // be available whenever a stored element lacks an admin id.
        if (StringUtil.isEmpty(adminUserId)) {
            adminUserId = App.getCurrUser().getUserId();
        }
        ele.setAdminUserId(adminUserId);

        String userId = dictionary.getString("userId");
        // userId is assigned only when stored; otherwise the element keeps whatever value it
        // already had.
        if (!StringUtil.isEmpty(userId)) {
            ele.setUserId(userId);
        }

        return ele;
    }

    /**
     * Returns null unless elementType is "entity_template_ele". It reads the same descriptive
     * fields as toProjectTemplateEle but none of the project ids, user ids, calculating expression
     * or deleted flag.
     */
    public static EntityTemplateEle toEntityTemplateEle(DictionaryInterface dictionary) {

        if (dictionary.getString("elementType") == null || !dictionary.getString("elementType").equals("entity_template_ele")) {
            return null;
        }

        EntityTemplateEle entityTemplateEle = new EntityTemplateEle();

        entityTemplateEle.setAttributeId(dictionary.getString("attributeId"));
        entityTemplateEle.setName(dictionary.getString("name"));
        entityTemplateEle.setAlias(dictionary.getString("alias"));
        entityTemplateEle.setValueType(ValueType.valueOf(ValueType.class, dictionary.getString("valueType")));
        entityTemplateEle.setIntroduction(dictionary.getString("introduction"));
        entityTemplateEle.setQuestion(dictionary.getString("question"));
        // Both the contains check and the null check must pass, so a key holding a value that is
        // not a dictionary is skipped rather than converted.
        if (dictionary.contains("optionProfile") && dictionary.getDictionary("optionProfile") != null) {
            entityTemplateEle.setOptionProfile(toOptionProfile(dictionary.getDictionary("optionProfile")));

        }
        entityTemplateEle.setMultiple(dictionary.getBoolean("multiple"));
        entityTemplateEle.setEssential(dictionary.getBoolean("essential"));
        entityTemplateEle.setInputRuleHolder(new Gson().fromJson(dictionary.getString("inputRuleHolder"), InputRuleHolder.class));
        entityTemplateEle.setLayoutSetting(new Gson().fromJson(dictionary.getString("layoutSetting"), LayoutSetting.class));

        entityTemplateEle.setEditAt(new Date(dictionary.getLong("editAt")));

        entityTemplateEle.setAsLabel(dictionary.getBoolean("asLabel"));
        entityTemplateEle.setEntityTemplateEleId(dictionary.getString("entityTemplateEleId"));
        entityTemplateEle.setEntityTemplateId(dictionary.getString("entityTemplateId"));
        entityTemplateEle.setPrimaryAttributeIDFlag(dictionary.getString("primaryAttributeIDFlag"));
        entityTemplateEle.setOrderNum(dictionary.getInt("orderNum"));

        return entityTemplateEle;
    }

    /**
     * Builds an OptionProfile from a nested dictionary. optionProfileId is mandatory:
     * requireNonNull throws NullPointerException when it is absent, while the other keys fall back
     * to null or 0. createAt is read as a Couchbase date, unlike the millisecond editAt of the
     * elements.
     */
    private static OptionProfile toOptionProfile(DictionaryInterface dic) {
        OptionProfile optionProfile = new OptionProfile();

        optionProfile.setTitle(dic.getString("title"));
        optionProfile.setAmount(dic.getInt("amount"));
        optionProfile.setCreateAt(dic.getDate("createAt"));
        optionProfile.setIntroduction(dic.getString("introduction"));
        optionProfile.setOptionProfileId(Objects.requireNonNull(dic.getString("optionProfileId")));
        optionProfile.setAdminUserId(dic.getString("adminUserId"));

        return optionProfile;
    }

    /**
     * Returns null unless elementType is "attribute_ele". attributeId and valueType are mandatory,
     * and each throws NullPointerException when absent.
     */
    public static Attribute toAttribute(DictionaryInterface di) {

        if (di.getString("elementType") == null || !di.getString("elementType").equals("attribute_ele")) {
            return null;
        }

        Attribute attribute = new Attribute();
        attribute.setAttributeId(Objects.requireNonNull(di.getString("attributeId")));
        attribute.setName(di.getString("name"));
        attribute.setAlias(di.getString("alias"));
        attribute.setValueType(ValueType.valueOf(ValueType.class, Objects.requireNonNull(di.getString("valueType"))));
        attribute.setIntroduction(di.getString("introduction"));
        attribute.setQuestion(di.getString("question"));
        // Here the presence of the key alone decides. If the key is stored but does not hold a
        // dictionary, requireNonNull throws instead of skipping it.
        if (di.contains("optionProfile")) {
            attribute.setOptionProfile(toOptionProfile(Objects.requireNonNull(di.getDictionary("optionProfile"))));
        }
        attribute.setMultiple(di.getBoolean("multiple"));
        attribute.setEssential(di.getBoolean("essential"));
        attribute.setInputRuleHolder(new Gson().fromJson(di.getString("inputRuleHolder"), InputRuleHolder.class));
        attribute.setLayoutSetting(new Gson().fromJson(di.getString("layoutSetting"), LayoutSetting.class));
        attribute.setEditAt(new Date(di.getLong("editAt")));

        return attribute;
    }

    /**
     * Returns null unless elementType is "project_data_ele". Once null has been ruled out,
     * Objects.equals gives the same result as the equals calls in the other converters.
     */
    public static ProjectDataEle toProjectDataEle(DictionaryInterface dictionary) {
        if (dictionary.getString("elementType") == null || !Objects.equals(dictionary.getString("elementType"), "project_data_ele")) {
            return null;
        }

        ProjectDataEle ele = new ProjectDataEle(true);
        ele.setProjectDataEleId(dictionary.getString("projectDataEleId"));
        ele.setProjectTemplateEleId(dictionary.getString("projectTemplateEleId"));
        ele.setProjectTemplateId(dictionary.getString("projectTemplateId"));
        ele.setEntityTemplateId(dictionary.getString("entityTemplateId"));
        ele.setDataEntityId(dictionary.getString("dataEntityId"));

        // value stays the raw stored string; nothing here converts it according to a value type.
        ele.setValue(dictionary.getString("value"));

        ele.setCreateAt(dictionary.getDate("createAt"));
        ele.setEditAt(dictionary.getDate("editAt"));
        // syncTimes runs after both createAt and editAt are assigned, so it works on the loaded
        // timestamps.
        ele.syncTimes();

        ele.setAttributeName(dictionary.getString("attributeName"));
        ele.setParentDataEntityId(dictionary.getString("parentDataEntityId"));
        ele.setForTemplate(dictionary.getBoolean("forTemplate"));
        ele.setDataCollectorId(dictionary.getString("dataCollectorId"));

        // memo is decoded from JSON only when the key holds a string; otherwise the memo stays
        // unset.
        if (dictionary.getString("memo") != null) {
            ele.setMemo(new Gson().fromJson(dictionary.getString("memo"), Memo.class));
        }

        ele.setForTemplate(dictionary.getBoolean("forTemplate"));


        return ele;
    }

    /**
     * Returns null unless elementType is "entity_data_ele". entityDataEleId and
     * entityTemplateEleId are mandatory and throw NullPointerException when absent. Dates are
     * Couchbase dates, as in toProjectDataEle.
     */
    public static EntityDataEle toEntityDataEle(DictionaryInterface dictionary) {
        if (dictionary.getString("elementType") == null
                || !dictionary.getString("elementType").equals("entity_data_ele")) {
            return null;
        }
        EntityDataEle ele = new EntityDataEle(true);
        ele.setEntityDataEleId(Objects.requireNonNull(dictionary.getString("entityDataEleId")));
        ele.setEntityTemplateId(dictionary.getString("entityTemplateId"));
        ele.setEntityTemplateEleId(Objects.requireNonNull(dictionary.getString("entityTemplateEleId")));
        ele.setValue(dictionary.getString("value"));
        ele.setForName(dictionary.getBoolean("forName"));
        ele.setAttributeName(dictionary.getString("attributeName"));
        if (dictionary.getString("memo") != null) {
            ele.setMemo(new Gson().fromJson(dictionary.getString("memo"), Memo.class));
        }
        ele.setCreateAt(dictionary.getDate("createAt"));
        ele.setEditAt(dictionary.getDate("editAt"));
        ele.syncTimes();
        ele.setForTemplate(dictionary.getBoolean("forTemplate"));

        return ele;
    }

    /**
     * Does no elementType check. The id keys are snake_case while expireTime and userId are
     * camelCase, and these spellings must match the stored document.
     */
    public static ProjectAuthority toProjectAuthority(DictionaryInterface di) {
        ProjectAuthority auth = new ProjectAuthority();
        auth.setProjectAuthorityId(di.getString("project_authority_id"));
        auth.setProjectTemplateId(di.getString("project_template_id"));
        auth.setAdminUserId(di.getString("admin_user_id"));
        auth.setExpireTime(di.getDate("expireTime"));
        auth.setUserId(di.getString("userId"));


        return auth;
    }

    public static RasterDataSource toRasterDataSource(DictionaryInterface dictionary) {
        // name, type and uri go to the constructor, and a missing or unknown type makes valueOf
        // throw. order_number becomes 0 when absent.
        RasterDataSource src = new RasterDataSource(dictionary.getString("name"), RasterDataSourceType.valueOf(dictionary.getString("type")), dictionary.getString("uri"));
        src.setId(dictionary.getString("id"));
        src.setEditable(dictionary.getBoolean("editable"));
        src.setAddedOnMap(dictionary.getBoolean("added_on_map"));
        src.setOrderNumber(dictionary.getInt("order_number"));

        return src;
    }

    /**
     * vector_data_src_type is mandatory because valueOf throws on null or an unknown name. Most
     * keys are snake_case; ownerId and simpleGeometryType are the exceptions.
     */
    public static VectorDataSource toVectorDataSource(DictionaryInterface dictionary) {

        VectorDataSource src = new VectorDataSource(dictionary.getString("name"));
        src.setVectorDataSourceId(dictionary.getString("vector_data_src_id"));
        src.setSourceType(VectorDataSourceType.valueOf(dictionary.getString("vector_data_src_type")));
        src.setUri(dictionary.getString("uri"));
        src.setFlag(dictionary.getString("flag"));
        src.setAddedOnMap(dictionary.getBoolean("added_on_map"));

        // projection, edit_at, presentation and simpleGeometryType are optional: each is assigned
        // only when its key exists, and documents without them leave those fields unassigned.
        if (dictionary.contains("projection"))
            src.setProjection(dictionary.getString("projection"));

        src.setDescription(dictionary.getString("description"));
        // attributes must be a nested dictionary; if it is absent, getDictionary returns null and
        // toMap throws NullPointerException.
        src.setAttributes(dictionary.getDictionary("attributes").toMap());
        src.setCreateAt(dictionary.getDate("create_at"));
        if (dictionary.contains("edit_at")) {
            src.setEditAt(dictionary.getDate("edit_at"));
        }
        src.setDeleted(dictionary.getBoolean("deleted"));
        src.setOrderNumber(dictionary.getInt("order_number"));
        src.setOwnerId(dictionary.getString("ownerId"));

        if (dictionary.contains("presentation")) {
            Gson gson = new Gson();
            // Malformed presentation JSON is replaced by a default Presentation, so a bad style
            // does not stop the source from loading. A key holding null still yields a null
            // presentation, because Gson returns null for null input.
            try {
                Presentation presentation = gson.fromJson(dictionary.getString("presentation"), Presentation.class);
                src.setPresentation(presentation);
            } catch (JsonSyntaxException e) {
                src.setPresentation(new Presentation());
                e.printStackTrace();
            }
        }

        if (dictionary.contains("simpleGeometryType")) {
            src.setSimpleGeometryType(SimpleGeometryType.valueOf(dictionary.getString("simpleGeometryType")));
        }

        return src;
    }

    /**
     * Builds a stored feature. attributes must be a nested dictionary, and geometry holds WKT text
     * that the JTS WKTReader parses.
     */
    public static GeoData toGeoData(DictionaryInterface dictionary) {
        GeoData geoData = new GeoData();
        geoData.setGeoDataId(dictionary.getString("geoDataId"));
        geoData.setName(dictionary.getString("name"));
        geoData.setDataSourceId(dictionary.getString("data_source_id"));
        geoData.setAttributes(dictionary.getDictionary("attributes").toMap());
        geoData.setFlag(dictionary.getString("flag"));
        geoData.setCreateAt(dictionary.getDate("createAt"));
        geoData.setOwnerId(dictionary.getString("ownerId"));

        WKTReader wktReader = new WKTReader();

        // A missing geometry throws NullPointerException, which is not caught. A ParseException is
        // only printed, which leaves the GeoData without a geometry.
        try {
            geoData.setGeometry(wktReader.read(Objects.requireNonNull(dictionary.getString("geometry"))));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return geoData;
    }

    /**
     * Deposit keys are all snake_case; amount becomes 0 when absent.
     */
    public static Deposit toDeposit(DictionaryInterface dictionary) {
        Deposit deposit = new Deposit();
        deposit.setDepositUid(dictionary.getString("deposit_uid"));
        deposit.setEventCode(dictionary.getString("event_code"));
        deposit.setEvent(dictionary.getString("event"));
        deposit.setAmount(dictionary.getInt("amount"));
        deposit.setAtTime(dictionary.getDate("at_time"));
        deposit.setSyncAt(dictionary.getDate("sync_at"));
        deposit.setUserId(dictionary.getString("user_id"));

        return deposit;
    }

    /**
     * 转换为消费事件
     */
    public static ConsumeEvent toConsumeEvent(DictionaryInterface dictionary) {
        // price becomes 0 when absent, because getInt returns 0 for a missing key.
        ConsumeEvent event = new ConsumeEvent(dictionary.getString("event_code"),
                dictionary.getString("event"),
                dictionary.getInt("price"));
        event.setIntroduction(dictionary.getString("introduction"));
        event.setActive(dictionary.getBoolean("active"));

        return event;
    }

    /**
     * 转换为用户
     */
    public static User toUser(DictionaryInterface dictionary) {
        // Reads profile fields by camelCase keys. balance and overdraw become 0, and hasInviter
        // becomes false, when their keys are absent.
        User user = new User();
        user.setUsername(dictionary.getString("username"));
        user.setRealName(dictionary.getString("realName"));
        user.setPhoneNumber(dictionary.getString("phoneNumber"));
        user.setWechatCode(dictionary.getString("wechatCode"));
        user.setOrganization(dictionary.getString("organization"));
        user.setPosition(dictionary.getString("position"));
        user.setBalance(dictionary.getInt("balance"));
        user.setOverdraw(dictionary.getInt("overdraw"));
        user.setInvitationCode(dictionary.getString("invitationCode"));
        user.setHasInviter(dictionary.getBoolean("hasInviter"));
        user.setLastDepositSyncTime(dictionary.getDate("lastDepositSyncTime"));

        return user;
    }

    public static Reminder toReminder(DictionaryInterface dictionary) {
        // The reminder's id is fixed through the constructor; both suppression flags become false
        // when absent.
        Reminder reminder = new Reminder(dictionary.getString("id"));
        reminder.setMessage(dictionary.getString("message"));
        reminder.setNoRemindForever(dictionary.getBoolean("noRemindForever"));
        reminder.setNoRemindToday(dictionary.getBoolean("noRemindToday"));
        reminder.setLastRemindAt(dictionary.getDate("lastRemindAt"));

        return reminder;
    }

    public static CustomFunction toCustomFunction(DictionaryInterface di) {
        CustomFunction function = new CustomFunction("");
        function.setCustomFunctionId(di.getString("customFunctionId"));
        function.setName(di.getString("name"));
        function.setGroup(di.getString("group"));
        // The anonymous TypeToken subclass keeps the generic List<CustomFunction.NamedArgument>
        // type at runtime, so Gson builds NamedArgument objects rather than plain maps. An absent
        // namedArgsJson yields a null list.
        function.setNamedArguments(new Gson().fromJson(di.getString("namedArgsJson"), new TypeToken<List<CustomFunction.NamedArgument>>() {
		}.getType()));
        function.setExpression(di.getString("expression"));
        function.setEditable(di.getBoolean("editable"));

        return function;
    }
}
