/*
 * Imports collected project data from XML into the shared database. The ProjectData root names a
 * project template, which must already exist or the parse is stopped. Nested DataEntity elements
 * push their data entity id and entity template id onto two stacks, and their closing tags pop
 * them again. Each ProjectDataEle is saved as soon as its start tag is read. It takes the template
 * id from the root, its entity ids from the innermost enclosing DataEntity, and the next
 * DataEntity out as its parent, so the elements must appear in that nesting order.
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

public class ProjectDataSAXParserHandler extends DefaultHandler {

    private final String TAG = ProjectDataSAXParserHandler.class.getSimpleName();

    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private final ProjectDataEleRepository mProjectDataEleRepository;

    /**
     * Pushed and popped together with the stack below, so both always have the same depth and
     * matching positions refer to the same DataEntity.
     */
    private final Stack<String> mDataEntityIdStack = new Stack<>();
    private final Stack<String> mEntityTemplateIdStack = new Stack<>();
    /**
     * Set by the ProjectData start tag and copied into every data element read after it; null
     * until then.
     */
    private String mProjectTemplateId = null;


    public ProjectDataSAXParserHandler() {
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
            case "ProjectData":
                mProjectTemplateId = attributes.getValue("projectTemplateId");
                // The template counts as present only when its element flagged
                // primary_project_name is found. Throwing a SAXException subclass here aborts the
                // parse, so no element after this tag is saved.
                if (mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(mProjectTemplateId, "primary_project_name") == null) {
                    throw new ProjectNotExistsException();
                }
                break;
            case "DataEntity":
                mDataEntityIdStack.push(attributes.getValue("dataEntityId"));
                mEntityTemplateIdStack.push(attributes.getValue("entityTemplateId"));
                break;
            case "ProjectDataEle":
                ProjectDataEle projectDataEle = new ProjectDataEle();
                projectDataEle.setProjectDataEleId(attributes.getValue("projectDataEleId"));
                projectDataEle.setProjectTemplateId(mProjectTemplateId);
                projectDataEle.setProjectTemplateEleId(attributes.getValue("projectTemplateEleId"));
                // peek needs an enclosing DataEntity; a ProjectDataEle outside one makes it throw
                // EmptyStackException.
                projectDataEle.setEntityTemplateId(mEntityTemplateIdStack.peek());
                projectDataEle.setDataEntityId(mDataEntityIdStack.peek());
                // For example, with the stack holding [A, B], the element belongs to entity B and
                // its parent is A. At depth one no parent is set.
                if (mDataEntityIdStack.size() > 1) {
                    projectDataEle.setParentDataEntityId(mDataEntityIdStack.get(mDataEntityIdStack.size() - 2));
                }
                projectDataEle.setAttributeName(attributes.getValue("attributeName"));
                String memoString = attributes.getValue("memo");
                if (memoString != null) {
                    // The memo attribute holds JSON for a Memo; malformed JSON makes Gson throw an
                    // unchecked exception that stops the parse.
                    Memo memo = new Gson().fromJson(memoString, Memo.class);
                    projectDataEle.setMemo(memo);
                }
                projectDataEle.setDataCollectorId(attributes.getValue("dataCollectorId"));
                projectDataEle.setValue(attributes.getValue("value"));
                // A date that fails to parse is only logged. Each date has its own try, so a bad
                // createAt does not skip editAt.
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
            case "ProjectData":
                break;
            case "DataEntity":
                // Popping here undoes the push from the matching DataEntity start tag, so siblings
                // that follow see the enclosing entity again.
                mDataEntityIdStack.pop();
                mEntityTemplateIdStack.pop();
                break;
            case "ProjectDataEle":
                break;
        }
    }
}
