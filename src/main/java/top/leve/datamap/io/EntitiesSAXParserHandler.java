/*
 * Reads an entity export through SAX callbacks and saves what it finds into two repositories. An
 * Entity element supplies the template id. Each EntityTemplateEle inside it becomes a saved
 * EntityTemplateEle carrying that id. Each EntityDataEle becomes a saved EntityDataEle that copies
 * its ids from the template element opened last. The callbacks share state only through the fields
 * holding the current template id and template element, which endElement clears, so data elements
 * must sit inside a template element, and template elements inside an Entity, to receive ids.
 */
package top.leve.datamap.io;

import android.util.Log;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.LayoutSetting;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.DateFormatUtil;

public class EntitiesSAXParserHandler extends DefaultHandler {
    private final String TAG = EntitiesSAXParserHandler.class.getSimpleName();

    /**
     * Both repositories are built when the handler is constructed, from the database of
     * DatabaseManager's shared instance, and every save in this handler goes through them.
     */
    private final EntityTemplateEleRepository mEntityTemplateEleRepository =
            new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
    private final EntityDataEleRepository mEntityDataEleRepository =
            new CBEntityDataEleRepository(DatabaseManager.getSharedInstance().getDatabase());

    /**
     * Set at each EntityTemplateEle start and cleared at its end; EntityDataEle elements read
     * their template element id and template id from it.
     */
    private  EntityTemplateEle mLastEntityTemplateEle;
    /**
     * Taken from the enclosing Entity element and cleared when it closes; outside an Entity it is
     * null, and that null is copied onto any template element created there.
     */
    private  String mEntityTemplateId;

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        Log.i(TAG, "开始解析存实体");
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        Log.i(TAG, "完成解析纯实体");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        switch (qName){
            case "Entity":
                mEntityTemplateId = attributes.getValue("entityTemplateId");
                break;
            case "EntityTemplateEle":
                EntityTemplateEle entityTemplateEle = new EntityTemplateEle();
                entityTemplateEle.setEntityTemplateId(mEntityTemplateId);
                // Boolean.parseBoolean gives true only for "true" in any letter case; a missing
                // attribute reads as null and gives false.
                entityTemplateEle.setAsLabel(Boolean.parseBoolean(attributes.getValue("asLabel")));
                // orderNum must be present and an integer, since Integer.parseInt otherwise throws
                // NumberFormatException, which leaves startElement and ends the parse.
                entityTemplateEle.setOrderNum(Integer.parseInt(attributes.getValue("orderNum")));
                entityTemplateEle.setPrimaryAttributeIDFlag(attributes.getValue("primaryAttributeIDFlag"));
                entityTemplateEle.setAttributeId(attributes.getValue("attributeId"));
                entityTemplateEle.setName(attributes.getValue("name"));
                entityTemplateEle.setAlias(attributes.getValue("alias"));
                entityTemplateEle.setIntroduction(attributes.getValue("introduction"));
                entityTemplateEle.setQuestion(attributes.getValue("question"));
                // valueType must match a ValueType constant name exactly; an unknown name throws
                // IllegalArgumentException and a missing one throws NullPointerException.
                entityTemplateEle.setValueType(ValueType.valueOf(attributes.getValue("valueType")));
                entityTemplateEle.setMultiple(Boolean.parseBoolean(attributes.getValue("multiple")));
                entityTemplateEle.setEssential(Boolean.parseBoolean(attributes.getValue("essential")));
                // Gson returns null for a null JSON string, so a missing inputRuleHolder or
                // layoutSetting stores null.
                InputRuleHolder inputRuleHolder = new Gson().fromJson(attributes.getValue("inputRuleHolder"), InputRuleHolder.class);
                entityTemplateEle.setInputRuleHolder(inputRuleHolder);
                LayoutSetting layoutSetting = new Gson().fromJson(attributes.getValue("layoutSetting"), LayoutSetting.class);
                entityTemplateEle.setLayoutSetting(layoutSetting);
                // optionProfile is only set when the attribute exists, so the model's own default
                // is kept otherwise.
                if(attributes.getValue("optionProfile") != null){
                    OptionProfile optionProfile = new Gson().fromJson(attributes.getValue("optionProfile"), OptionProfile.class);
                    entityTemplateEle.setOptionProfile(optionProfile);
                }
                if (attributes.getValue("editAt") != null) {
                    try {
                        // Template edit dates are parsed with the default locale's date format
                        // rather than DateFormatUtil, which data elements use, so both formats
                        // must be written accordingly; a parse failure is printed and editAt stays
                        // unset.
                        Date editDate = SimpleDateFormat.getDateInstance().parse(attributes.getValue("editAt"));
                        entityTemplateEle.setEditAt(editDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                mEntityTemplateEleRepository.save(entityTemplateEle);
                // The element is kept after saving so that nested EntityDataEle elements can take
                // its template element id and template id.
                mLastEntityTemplateEle = entityTemplateEle;
                break;
            case "EntityDataEle":
                EntityDataEle entityDataEle = new EntityDataEle();
                // Requires an open EntityTemplateEle: outside one this field is null and the call
                // throws NullPointerException.
                entityDataEle.setEntityTemplateEleId(mLastEntityTemplateEle.getEntityTemplateEleId());
                entityDataEle.setEntityTemplateId(mLastEntityTemplateEle.getEntityTemplateId());
                entityDataEle.setAttributeName(attributes.getValue("attributeName"));
                // forTemplate becomes false when absent, whereas forName below is only set when
                // its attribute exists, keeping the model's default.
                entityDataEle.setForTemplate(Boolean.parseBoolean(attributes.getValue("forTemplate")));
                if(attributes.getValue("forName") != null){
                    entityDataEle.setForName(Boolean.parseBoolean(attributes.getValue("forName")));
                }
                entityDataEle.setValue(attributes.getValue("value"));
                // Each date has its own try block, so a bad createAt does not skip editAt.
                try{
                    if (attributes.getValue("createAt") != null) {
                        entityDataEle.setCreateAt(DateFormatUtil.fromFormatString(attributes.getValue("createAt")));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try{
                    if (attributes.getValue("editAt") != null) {
                        entityDataEle.setEditAt(DateFormatUtil.fromFormatString(attributes.getValue("editAt")));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mEntityDataEleRepository.save(entityDataEle);
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        switch (qName){
            case "Entity":
                // Clearing these fields keeps a later Entity or template element from inheriting
                // the values of one that has closed.
                mEntityTemplateId = null;
                break;
            case "EntityTemplateEle":
                mLastEntityTemplateEle = null;
                break;
        }
    }

}
