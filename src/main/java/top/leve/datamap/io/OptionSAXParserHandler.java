/*
 * Imports option data from an XML stream. Each OptionProfile and OptionItem start tag is turned
 * into a model object from its attributes and saved at once through a repository backed by the
 * shared database. Nothing is kept between elements, so records are stored in document order, and
 * an item is saved whether or not its profile appeared earlier. A malformed numeric or enum
 * attribute throws an unchecked exception out of the callback and stops the parse; everything
 * saved before it stays in place.
 */
package top.leve.datamap.io;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;

public class OptionSAXParserHandler extends DefaultHandler {

    private final String TAG = OptionSAXParserHandler.class.getSimpleName();

    private final OptionProfileRepository mOptionProfileRepository;
    private final OptionItemRepository mOptionItemRepository;

    /**
     * Both repositories wrap the same database taken from the DatabaseManager singleton, so that
     * database must be set up before this handler is created.
     */
    public OptionSAXParserHandler() {
        mOptionProfileRepository = new CBOptionProfileRepository(DatabaseManager.getSharedInstance().getDatabase());
        mOptionItemRepository = new CBOptionItemRepository(DatabaseManager.getSharedInstance().getDatabase());
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        Log.i(TAG, "开始解析选项");
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        Log.i(TAG, "完成解析选项");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        // Matching is on the qualified name, so prefixed tags are not recognised. Every other
        // element, including a DataMapOption root, falls through without effect.
        switch (qName) {
            case "OptionProfile":
                OptionProfile optionProfile = new OptionProfile();
                optionProfile.setOptionProfileId(attributes.getValue("optionProfileId"));
                optionProfile.setTitle(attributes.getValue("title"));
                optionProfile.setIntroduction(attributes.getValue("introduction"));
                // amount is required: a missing or non-numeric value makes parseInt throw
                // NumberFormatException.
                optionProfile.setAmount(Integer.parseInt(attributes.getValue("amount")));
                optionProfile.setAdminUserId(attributes.getValue("adminUserId"));
                mOptionProfileRepository.save(optionProfile);
                break;
            case "OptionItem":
                OptionItem optionItem = new OptionItem();
                optionItem.setOptionItemId(attributes.getValue("optionItemId"));
                optionItem.setOptionProfileId(attributes.getValue("optionProfileId"));
                optionItem.setRealValue(attributes.getValue("realValue"));
                optionItem.setFaceValue(attributes.getValue("faceValue"));
                // The text must equal a ValueType constant name exactly. An unknown name throws
                // IllegalArgumentException and a missing one throws NullPointerException.
                optionItem.setFaceValueType(ValueType.valueOf(attributes.getValue("faceValueType")));
                optionItem.setExtraInfo(attributes.getValue("extra_info"));
                // orderNum is required in the same way as amount above.
                optionItem.setOrderNum(Integer.parseInt(attributes.getValue("orderNum")));
                mOptionItemRepository.save(optionItem);
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        // Every branch only breaks, so closing tags leave no state behind.
        switch (qName) {
            case "DataMapOption":
                break;
            case "OptionProfile":
                break;
            case "OptionItem":
                break;
            default:
                break;
        }
    }
}
