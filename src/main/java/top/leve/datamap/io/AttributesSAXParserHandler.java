/*
 * SAX callback that turns each Attribute element of an XML stream into an Attribute model and
 * saves it straight away through the repository. There is no batching and no end-of-document
 * commit. Plain fields are read directly from the element's XML attributes, while inputRuleHolder,
 * layoutSetting and optionProfile arrive as JSON strings decoded with Gson. Only the element's own
 * XML attributes are read; text content and child elements add nothing.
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
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.LayoutSetting;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * description: 解析属性的sax handler
 */
public class AttributesSAXParserHandler extends DefaultHandler {

    private final String TAG = AttributesSAXParserHandler.class.getSimpleName();

    /**
     * Built when the handler is constructed, from the database that DatabaseManager's shared
     * instance returns at that moment; every parsed attribute is written there.
     */
    private final AttributeRepository mAttributeRepository = new CBAttributeRepository(DatabaseManager.getSharedInstance().getDatabase());

    public AttributesSAXParserHandler() {
        super();
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();

        Log.i(TAG, "开始解析属性");
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();

        Log.i(TAG, "完成解析属性");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        switch (qName) {
            // The match is on qName, the name as written including any prefix, so the tag must
            // read exactly Attribute.
            case "Attribute":
                Attribute attribute = new Attribute();
                attribute.setAttributeId(attributes.getValue("attributeId"));
                attribute.setName(attributes.getValue("name"));
                attribute.setAlias(attributes.getValue("alias"));
                attribute.setIntroduction(attributes.getValue("introduction"));
                attribute.setQuestion(attributes.getValue("question"));
                // valueType must spell a ValueType constant exactly. A missing or unknown value
                // makes Enum.valueOf throw, which ends the parse.
                attribute.setValueType(ValueType.valueOf(attributes.getValue("valueType")));
                // Boolean.parseBoolean gives false for a missing value or anything other than
                // "true" (case ignored), so both flags default to false.
                attribute.setMultiple(Boolean.parseBoolean(attributes.getValue("multiple")));
                attribute.setEssential(Boolean.parseBoolean(attributes.getValue("essential")));
                attribute.setInputRuleHolder(new Gson().fromJson(attributes.getValue("inputRuleHolder"), InputRuleHolder.class));
                attribute.setLayoutSetting(new Gson().fromJson(attributes.getValue("layoutSetting"), LayoutSetting.class));
                // optionProfile is optional and is decoded only when the XML attribute is present;
                // otherwise the model keeps whatever the Attribute constructor set.
                if (attributes.getValue("optionProfile") != null) {
                    OptionProfile optionProfile = new Gson().fromJson(attributes.getValue("optionProfile"), OptionProfile.class);
                    attribute.setOptionProfile(optionProfile);
                }
                if (attributes.getValue("editAt") != null) {
                    try {
                        // Parsed with DateFormat.getDateInstance(), the default style for the
                        // device's default locale. Text that fails to parse is printed and leaves
                        // editAt unset rather than stopping the import.
                        Date editAt = SimpleDateFormat.getDateInstance().parse(attributes.getValue("editAt"));
                        attribute.setEditAt(editAt);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Saved as soon as the opening tag is seen, so if a later element makes the parse
                // throw, the attributes before it are already stored.
                mAttributeRepository.save(attribute);
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        switch (qName) {
            case "Attributes":
            {

            }
            break;

            case "Attribute":
            {

            }
            break;
        }
    }
}
