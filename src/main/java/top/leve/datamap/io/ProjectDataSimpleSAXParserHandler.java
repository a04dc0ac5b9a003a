/*
 * Imports project data from a flatter XML layout in which each ProjectDataEle carries its own
 * entity template id and data entity id. The ProjectDataSimple root names the project template,
 * which must exist or the parse is stopped with ProjectNotExistsException. DataEntity elements may
 * still wrap data elements. Their ids are pushed on two stacks that their closing tags pop, and a
 * non-null parentDataEntityId on the innermost one takes precedence over the element's own. Data
 * elements are saved one at a time at their start tags, and ones outside any DataEntity are
 * accepted.
 */
package top.leve.datamap.io;

import android.util.Log;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import top.leve.datamap.data.model.Memo;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.DateFormatUtil;

public class ProjectDataSimpleSAXParserHandler extends DefaultHandler {

    private final String TAG = ProjectDataSimpleSAXParserHandler.class.getSimpleName();

    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private final ProjectDataEleRepository mProjectDataEleRepository;

    /**
     * Kept in step with the parent stack below: both are pushed by DataEntity start tags and
     * popped by their end tags.
     */
    private final Stack<String> mDataEntityIdStack = new Stack<>();
    /**
     * May hold nulls, one for each open DataEntity that had no parentDataEntityId attribute.
     */
    private final Stack<String> mParentDataEntityIdStack = new Stack<>();
    private String mProjectTemplateId = null;


    public ProjectDataSimpleSAXParserHandler() {
        mProjectTemplateEleRepository = new CBProjectTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
        mProjectDataEleRepository = new CBProjectDataEleRepository(DatabaseManager.getSharedInstance().getDatabase(), mProjectTemplateEleRepository);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        Log.i(TAG, "开始解析项目数据");
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        Log.i(TAG, "完成对项目数据的解析");
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        switch (qName) {
            case "ProjectDataSimple":
                mProjectTemplateId = attributes.getValue("projectTemplateId");
                // The template is found only if its element flagged primary_project_name exists;
                // otherwise the SAXException subclass ends the parse.
                if (mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(mProjectTemplateId, "primary_project_name") == null) {
                    throw new ProjectNotExistsException();
                }
                break;
            case "DataEntity":
                mDataEntityIdStack.push(attributes.getValue("dataEntityId"));
                // When the attribute is absent this pushes null. The data element's own
                // parentDataEntityId is then used instead.
                mParentDataEntityIdStack.push(attributes.getValue("parentDataEntityId"));
                break;
            case "ProjectDataEle":
                ProjectDataEle projectDataEle = new ProjectDataEle();
                projectDataEle.setProjectDataEleId(attributes.getValue("projectDataEleId"));
                projectDataEle.setProjectTemplateId(mProjectTemplateId);
                projectDataEle.setProjectTemplateEleId(attributes.getValue("projectTemplateEleId"));
                // Unlike the nested format, these ids come from the data element itself, not from
                // an enclosing DataEntity.
                projectDataEle.setEntityTemplateId(attributes.getValue("entityTemplateId"));
                projectDataEle.setDataEntityId(attributes.getValue("dataEntityId"));
                // Inside a DataEntity the enclosing parent id is used when it is not null. Otherwise
                // the element's own attribute counts.
                if (!mParentDataEntityIdStack.isEmpty() && mParentDataEntityIdStack.peek() != null) {
                    // For example, inside a DataEntity with parentDataEntityId P1, an element
                    // carrying P2 gets P1. If that DataEntity had no such attribute, the pushed
                    // null leads to the else branch and the element gets P2.
                    projectDataEle.setParentDataEntityId(mParentDataEntityIdStack.peek());
                } else {
                    projectDataEle.setParentDataEntityId(attributes.getValue("parentDataEntityId"));
                }
                projectDataEle.setAttributeName(attributes.getValue("attributeName"));
                String memoString = attributes.getValue("memo");
                if (memoString != null) {
                    // Malformed memo JSON makes Gson throw an unchecked exception that stops the
                    // parse.
                    Memo memo = new Gson().fromJson(memoString, Memo.class);
                    projectDataEle.setMemo(memo);
                }
                projectDataEle.setDataCollectorId(attributes.getValue("dataCollectorId"));

                String forTemplateStr = attributes.getValue("forTemplate");
                // Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" or
                // "1" become false. When the attribute is absent, setForTemplate is not called.
                if (forTemplateStr != null) {
                    try {
                        boolean forTemplate = Boolean.parseBoolean(forTemplateStr);
                        projectDataEle.setForTemplate(forTemplate);
                    } catch (Exception ignore) {

                    }
                }

                projectDataEle.setValue(attributes.getValue("value"));
                // A bad date is logged and skipped. Each date has its own try, so a bad createAt
                // does not leave editAt unset.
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
            case "ProjectDataSimple":
                break;
            case "DataEntity":
                mDataEntityIdStack.pop();
                // Both stacks are popped here, matching the two pushes at the DataEntity start
                // tag.
                mParentDataEntityIdStack.pop();
                break;
            case "ProjectDataEle":
                break;
        }
    }
}
