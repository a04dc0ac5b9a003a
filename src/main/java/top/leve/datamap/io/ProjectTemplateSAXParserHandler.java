/*
 * Imports a project template from XML made of a Project root, nested Entity elements, and
 * ProjectTemplateEle elements that may each be followed by ProjectDataEle elements. A stack of
 * entity template ids tracks nesting, starting with the Project's own id. Each template element
 * gets the innermost entity as its entity and the next one out as its parent. Template elements
 * are saved at their start tags and remembered as the last one seen. Every following
 * ProjectDataEle is tied to that element and, when it sits in the root entity, to the Project's
 * data entity id.
 */
package top.leve.datamap.io;

import android.util.Log;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.LayoutSetting;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.utils.StringUtil;

/*导入项目*/
public class ProjectTemplateSAXParserHandler extends DefaultHandler {

    private final String TAG = ProjectTemplateSAXParserHandler.class.getSimpleName();

    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private final ProjectDataEleRepository mProjectDataEleRepository;

    /**
     * The bottom entry is the Project's entity template id. Entity tags push and pop above it, and
     * the Project end tag leaves it in place.
     */
    private final Stack<String> mEntityTemplateIdStack = new Stack<>();
    private String mProjectTemplateId;
    /**
     * Data entity id from the Project tag, given only to data elements whose template element
     * belongs to the root entity; null when the attribute is missing.
     */
    private String mRootDataEntityId;
    /**
     * Last template element saved. A ProjectDataEle read before any template element finds this
     * null and fails with NullPointerException.
     */
    private ProjectTemplateEle mLastProjectTemplateEle;

    public ProjectTemplateSAXParserHandler() {
        mProjectTemplateEleRepository = new CBProjectTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
        mProjectDataEleRepository = new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(), mProjectTemplateEleRepository);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        Log.i(TAG, "开始解析项目模板");
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        Log.i(TAG, "完成解析项目模板");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        switch (qName) {
            case "Project":
                mProjectTemplateId = attributes.getValue("projectTemplateId");
                mEntityTemplateIdStack.push(attributes.getValue("entityTemplateId"));
                mRootDataEntityId = attributes.getValue("dataEntityId");
                break;
            case "Entity":
                mEntityTemplateIdStack.push(attributes.getValue("entityTemplateId"));
                break;
            case "ProjectTemplateEle":
                ProjectTemplateEle projectTemplateEle = new ProjectTemplateEle();
                projectTemplateEle.setProjectTemplateEleId(attributes.getValue("projectTemplateEleId"));
                projectTemplateEle.setProjectTemplateId(mProjectTemplateId);
                projectTemplateEle.setEntityTemplateId(mEntityTemplateIdStack.peek());

                // For example, if Project pushes R and an Entity pushes E, an element there gets
                // entity E and parent R. Directly under Project only R is on the stack, so no
                // parent is set.
                if (mEntityTemplateIdStack.size() > 1) {
                    projectTemplateEle.setParentEntityTemplateId(mEntityTemplateIdStack.get(mEntityTemplateIdStack.size() - 2));
                }

                // parseBoolean yields false for a missing attribute, so asLabel, multiple and
                // essential default to false. orderNum has no such default: a missing value throws
                // NumberFormatException.
                projectTemplateEle.setAsLabel(Boolean.parseBoolean(attributes.getValue("asLabel")));
                projectTemplateEle.setOrderNum(Integer.parseInt(attributes.getValue("orderNum")));

                String calcExpJson = attributes.getValue("calcExp");
                // An empty or missing calcExp leaves the expression unset instead of passing it to
                // Gson.
                if (!StringUtil.isEmpty(calcExpJson)) {
                    projectTemplateEle.setCalculatingExpression(new Gson().fromJson(calcExpJson, DMExpression.class));
                }

                String adminUserId = attributes.getValue("adminUserId");
                // Without an adminUserId, the current user from App becomes the admin.
                if (StringUtil.isEmpty(adminUserId)) {
                    projectTemplateEle.setAdminUserId(App.getCurrUser().getUserId());
                } else {
                    projectTemplateEle.setAdminUserId(adminUserId);
                }

                projectTemplateEle.setPrimaryAttributeIDFlag(attributes.getValue("primaryAttributeIDFlag"));

                projectTemplateEle.setAttributeId(attributes.getValue("attributeId"));
                projectTemplateEle.setName(attributes.getValue("name"));
                projectTemplateEle.setAlias(attributes.getValue("alias"));
                projectTemplateEle.setIntroduction(attributes.getValue("introduction"));
                projectTemplateEle.setQuestion(attributes.getValue("question"));
                // valueType must name a ValueType constant; anything else throws and stops the
                // parse.
                projectTemplateEle.setValueType(ValueType.valueOf(attributes.getValue("valueType")));
                projectTemplateEle.setMultiple(Boolean.parseBoolean(attributes.getValue("multiple")));
                projectTemplateEle.setEssential(Boolean.parseBoolean(attributes.getValue("essential")));

                // Gson returns null for a null string, so a missing inputRuleHolder or
                // layoutSetting leaves that setting null.
                projectTemplateEle.setInputRuleHolder(new Gson().fromJson(attributes.getValue("inputRuleHolder"), InputRuleHolder.class));
                projectTemplateEle.setLayoutSetting(new Gson().fromJson(attributes.getValue("layoutSetting"), LayoutSetting.class));

                String optionProfileString = attributes.getValue("optionProfile");
                if (optionProfileString != null) {
                    projectTemplateEle.setOptionProfile(new Gson().fromJson(attributes.getValue("optionProfile"), OptionProfile.class));
                }

                String editAtString = attributes.getValue("editAt");
                if (editAtString != null) {
                    try {
                        // This editAt is parsed with the default-locale date format, not
                        // DateFormatUtil as for data elements. A failure is logged and editAt
                        // stays unset.
                        Date editAt = SimpleDateFormat.getDateInstance().parse(editAtString);
                        projectTemplateEle.setEditAt(editAt);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                mProjectTemplateEleRepository.save(projectTemplateEle);
                // Kept so the ProjectDataEle elements that follow can take this element's ids.
                mLastProjectTemplateEle = projectTemplateEle;
                break;
            case "ProjectDataEle":
                ProjectDataEle projectDataEle = new ProjectDataEle();
                projectDataEle.setProjectDataEleId(attributes.getValue("projectDataEleId"));
                projectDataEle.setProjectTemplateId(mProjectTemplateId);
                projectDataEle.setProjectTemplateEleId(mLastProjectTemplateEle.getProjectTemplateEleId());
                projectDataEle.setEntityTemplateId(mLastProjectTemplateEle.getEntityTemplateId());
                // The root data entity id is given only when the last template element's entity
                // template id equals the project template id. Otherwise dataEntityId stays unset.
                if (mRootDataEntityId != null && mProjectTemplateId.equals(mLastProjectTemplateEle.getEntityTemplateId())) {
                    projectDataEle.setDataEntityId(mRootDataEntityId);
                }
                projectDataEle.setAttributeName(attributes.getValue("attributeName"));
                projectDataEle.setDataCollectorId(attributes.getValue("dataCollectorId"));
                // A missing forTemplate reads as false.
                projectDataEle.setForTemplate(Boolean.parseBoolean(attributes.getValue("forTemplate")));
                projectDataEle.setValue(attributes.getValue("value"));
                // Each date has its own try, so a bad createAt does not skip editAt; failures are
                // only logged.
                try {
                    if (attributes.getValue("createAt") != null) {
                        projectDataEle.setCreateAt(DateFormatUtil.fromFormatString(attributes.getValue("createAt")));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    if (attributes.getValue("editAt") != null) {
                        projectDataEle.setEditAt(DateFormatUtil.fromFormatString(attributes.getValue("editAt")));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mProjectDataEleRepository.save(projectDataEle);
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        switch (qName) {
            case "Project":
                Log.i(TAG, "项目模板文件解析完成！");
                break;
            case "Entity":
                // Pops the id pushed by this Entity's start tag, so later elements attach to the
                // enclosing entity.
                mEntityTemplateIdStack.pop();
                break;
            case "ProjectTemplateEle":

                break;
            case "ProjectDataEle":

                break;
        }
    }
}
