/*
 * Edits one node of a project template tree: its non-primary attributes, its child entity nodes
 * and their order, all through the injected model. Each node is a group of ProjectTemplateEle rows
 * sharing a project template id and entity template id, with a parent entity template id linking
 * it to its parent. Removal is soft when related data exists and hard otherwise. Deleting a node
 * walks its whole subtree, sorts every node into one of three lists, and then removes them in a
 * fixed order. Adding an entity copies its template elements under a fresh entity template id.
 */
package top.leve.datamap.ui.templatenode;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.ui.base.BasePresenter;

public class TemplateNodeActivityPresenter extends BasePresenter<TemplateNodeActivity> implements TemplateNodeActivityMVP.Presenter{
    /**
     * Tag for the Log.i calls made while saving attributes and creating entity nodes.
     */
    private final String TAG = TemplateNodeActivityPresenter.class.getSimpleName();

    /**
     * Set twice: once by the constructor and again by member injection, so the last assignment
     * wins.
     */
    @Inject
    TemplateNodeActivityMVP.Model model;

    @Inject
    public TemplateNodeActivityPresenter(TemplateNodeActivityMVP.Model model) {
        this.model = model;
    }

    @Override
    public List<DataDescriptor> getAttributesOfCurrentNode(ProjectTemplateEntityProfile currenTemplateEntityProfile){
        // Primary attributes are left out. Each result is a DataDescriptor; deleteEntityProfile
        // casts these to ProjectTemplateEle.
        return model.findAllNotPrimaryByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(currenTemplateEntityProfile.getProjectTemplateId(),
                currenTemplateEntityProfile.getEntityTemplateId());
    }

    @Override
    public List<ProjectTemplateEntityProfile> getChildEntityTemplatesOfCurrentNode(ProjectTemplateEntityProfile currenTemplateEntityProfile){
        return model.findAllChildEntityTemplate(currenTemplateEntityProfile.getProjectTemplateId(),currenTemplateEntityProfile.getEntityTemplateId());
    }

    @Override
    public List<ProjectTemplateEntityProfile> getProjectTemplateEntityProfileNodeChain(ProjectTemplateEntityProfile currenTemplateEntityProfile){
        return model.getProjectTemplateEntityProfileNodeChain(currenTemplateEntityProfile);
    }

    @Override
    public void deleteEntityProfile(ProjectTemplateEntityProfile projectTemplateEntityProfile){
        String projectTemplateId = projectTemplateEntityProfile.getProjectTemplateId();

        // iterate over nodes in the sub tree
        Stack<ProjectTemplateEntityProfile> stack = new Stack<>();
        // The starting node goes on the stack too, so it is classified and deleted along with its
        // descendants.
        stack.add(projectTemplateEntityProfile);

        List<String> entityTemplateIdsForDirectDelete = new ArrayList<>(); // nodes whose attributes have no related data
        List<String> entityTemplateIdsForSoftDelete = new ArrayList<>(); // nodes whose attributes have related data
        List<String> entityTemplateIdsLeaves = new ArrayList<>();
        // Depth-first walk: each popped node pushes its children and then lands in exactly one
        // list. For root A with children B and C, A is classified first, then C, then B.
        while(!stack.isEmpty()){
            ProjectTemplateEntityProfile projectTemplateEntityProfileNode = stack.pop();
            // get child nodes
            List<ProjectTemplateEntityProfile> childProjectTemplateEntityProfileList=
                    model.findAllChildEntityTemplate(projectTemplateId, projectTemplateEntityProfileNode.getEntityTemplateId());
            if(!childProjectTemplateEntityProfileList.isEmpty()){
                stack.addAll(childProjectTemplateEntityProfileList);
            }
            List<DataDescriptor> attributes = model.findAllNotPrimaryByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(projectTemplateId, projectTemplateEntityProfileNode.getEntityTemplateId());

            // classify entity template node into direct_node and soft node
            if(!attributes.isEmpty()){
                // Every non-primary attribute is checked, and any one with data decides the
                // whole node. Each must be a ProjectTemplateEle, or the cast throws
                // ClassCastException.
                boolean hasData = false;
                for(DataDescriptor attribute:attributes){
                    // The lookup uses the element's own id. The first attribute that has data
                    // stops the loop.
                    if(model.hasDataEntityByProjectTemplateId(((ProjectTemplateEle) attribute).getProjectTemplateEleId())){
                        hasData = true;
                        break;
                    }
                }
                if(!hasData){
                    entityTemplateIdsForDirectDelete.add(projectTemplateEntityProfileNode.getEntityTemplateId());
                }else{
                    entityTemplateIdsForSoftDelete.add(projectTemplateEntityProfileNode.getEntityTemplateId()); // can not be deleted, as related data exists.
                }
            }else{
                // a node without non-primary attributes.
                entityTemplateIdsLeaves.add(projectTemplateEntityProfileNode.getEntityTemplateId());
            }
        }

        // Direct deletes run first, so the leaf pass below sees the subtree after these nodes are
        // gone.
        for(String fullDeletableEntityTemplateId:entityTemplateIdsForDirectDelete){
            deleteEntityTemplateNodeDirectlyByProjectTemplateIdAndEntityTemplateId(projectTemplateId, fullDeletableEntityTemplateId);
        }

        for(String softDeletableEntityTemplateId:entityTemplateIdsForSoftDelete){
            // This uses the full element list, primary ones included, so the whole node is soft
            // deleted and not just the attributes that have data.
            List<ProjectTemplateEle> nonDeletableProjectTemplateEles = model.findAllByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(projectTemplateId, softDeletableEntityTemplateId);
            for(ProjectTemplateEle projectTemplateEle:nonDeletableProjectTemplateEles){
                model.softDelete(projectTemplateEle);
            }
        }

        // Nodes with no non-primary attributes are removed last when their child lookup comes
        // back empty, and soft deleted otherwise.
        if(!entityTemplateIdsLeaves.isEmpty()){
            Stack<String> recursiveEntityTemplateIds = new Stack<>();
            recursiveEntityTemplateIds.addAll(entityTemplateIdsLeaves);
            // Ids are only popped, never pushed, so each leaf id is handled once, in reverse of
            // the order it was added.
            while (!recursiveEntityTemplateIds.isEmpty()){
                String entityTemplateId = recursiveEntityTemplateIds.pop();
                List<ProjectTemplateEntityProfile> childProjectTemplateEntityProfileList =
                        model.findAllChildEntityTemplate(projectTemplateId, entityTemplateId);
                // The child lookup happens now, after the earlier deletions, not during the walk
                // above.
                if(childProjectTemplateEntityProfileList.isEmpty()){
                    deleteEntityTemplateNodeDirectlyByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
                }else{
                    for(ProjectTemplateEle projectTemplateEle:model.findAllByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(projectTemplateId, entityTemplateId)){
                        model.softDelete(projectTemplateEle);
                    }
                }
            }
        }
    }

    /**
     * Hard-deletes every element of one node and each ProjectDataEle linked to that element's id.
     * Elements without data just have nothing to remove in the inner loop.
     */
    private void deleteEntityTemplateNodeDirectlyByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId){
        List<ProjectTemplateEle> projectTemplateEles = model.findAllByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(projectTemplateId, entityTemplateId);
        for(ProjectTemplateEle projectTemplateEle:projectTemplateEles){
            model.delete(projectTemplateEle);

            List<ProjectDataEle> projectDataElesRelatedToPrimaryAttributeOfEntityDataEle = model.findAllByProjectTemplateEleIdInProjectDataEleRepo(projectTemplateEle.getProjectTemplateEleId());
            for(ProjectDataEle projectDataEle:projectDataElesRelatedToPrimaryAttributeOfEntityDataEle){
                model.delete(projectDataEle);
            }

        }
    }

    @Override
    public void deleteAttribute(ProjectTemplateEle projectTemplateEle){
        // check whether data for this projectTemplate exist.
        boolean hasData = model.hasDataEntityByProjectTemplateId(projectTemplateEle.getProjectTemplateEleId());
        // One attribute is either soft deleted or removed outright, depending on whether any data
        // entity references its id.
        if(hasData){
            model.softDelete(projectTemplateEle);
        }else{
            model.delete(projectTemplateEle);
        }
    }

    @Override
    public void onAttributeFragmentItemsOrderModified(List<? extends DataDescriptor> dataDescriptors){
        // Persists each element as given, presumably carrying its new order. Descriptors of other
        // types are skipped and not saved.
        for(DataDescriptor dataDescriptor:dataDescriptors){
            if(dataDescriptor instanceof ProjectTemplateEle){
                model.saveProjectTemplateEle((ProjectTemplateEle) dataDescriptor);
            }
        }
    }

    @Override
    public void onEntityProfileListFragmentItemsOrderModified(List<ProjectTemplateEntityProfile> entityProfileList){
        // get appropriate ProjectTemplateEle and modify their order properties.
        for(ProjectTemplateEntityProfile projectTemplateEntityProfile:entityProfileList){
            // A node's order is stored on its name element, so each profile's orderNum is copied
            // onto that element. If the lookup returns null, the next line throws a
            // NullPointerException.
            ProjectTemplateEle projectTemplateEle=model.findNameEleFromProjTmplEleRepoByProjTmplIdAndEntityTmplId(projectTemplateEntityProfile.getProjectTemplateId(),
                    projectTemplateEntityProfile.getEntityTemplateId());
            projectTemplateEle.setOrderNum(projectTemplateEntityProfile.getOrderNum());
            model.saveProjectTemplateEle(projectTemplateEle);
        }
    }

    @Override
    public void addAttributesToNode(List<Attribute> attributes, ProjectTemplateEntityProfile currentProjectTemplateEntityProfile){
        // Looked up once and shared as the parent id for every attribute saved in this call.
        String parentEntityTemplateId = model.findParentEntityTemplateId(currentProjectTemplateEntityProfile.getProjectTemplateId(), currentProjectTemplateEntityProfile.getEntityTemplateId());

        // Counts attributes skipped because the node already holds an element with the same
        // attribute id. For example, adding three attributes where one already exists saves two
        // and reports 1.
        int amountofDuplicatItem = 0;
        for(Attribute attribute:attributes){
            // if attribute already exist in the current list, then discard it.
            int count = model.getAmountByProjTplIdAndEntityTplIdAndAttrId(currentProjectTemplateEntityProfile.getProjectTemplateId(),
                    currentProjectTemplateEntityProfile.getEntityTemplateId(), attribute.getAttributeId());
            if(count>0){
                amountofDuplicatItem++;
            }else {
                model.saveProjectTemplateEle(attribute, currentProjectTemplateEntityProfile.getProjectTemplateId(), currentProjectTemplateEntityProfile.getEntityTemplateId(),parentEntityTemplateId);
                Log.i(TAG, "正在保存为项目模板项目元素:"+attribute.getName());
            }
        }
        // The message is shown only when at least one attribute was skipped.
        if(amountofDuplicatItem>0){
            mView.showMessage("因重复而放弃 +"+amountofDuplicatItem+ " 个。");
        }

    }

    @Override
    public void addEntitiesToNode(List<TemplateEntityProfile> entityProfiles, ProjectTemplateEntityProfile currentProjectTemplateEntityProfile){
        for(TemplateEntityProfile entityProfile:entityProfiles) {
            String entityTemplateId = entityProfile.getEntityTemplateId();
            List<EntityTemplateEle> entityTemplateEles = model.findAllEntityTemplateElesByEntityTemplateId(entityTemplateId);

            // A new id for each added profile. All of that profile's elements share it, so adding
            // the same template twice creates two separate nodes.
            String newEntityTemplate = UUIDGenerator.getUUID();
            Log.i(TAG, "新实体模板ID:"+newEntityTemplate);
            for (EntityTemplateEle entityTemplateEle : entityTemplateEles) {
                // The copy belongs to the new entity template id and is parented to the current
                // node.
                ProjectTemplateEle projectTemplateEle = ProjectTemplateEle.fromEntityTemplateEle(
                        entityTemplateEle, currentProjectTemplateEntityProfile.getProjectTemplateId(),
                        newEntityTemplate, currentProjectTemplateEntityProfile.getEntityTemplateId() // parent;
                );
                model.saveProjectTemplateEle(projectTemplateEle);

                // primary attributes, there is a need for creating proper related data
                if(entityTemplateEle.getPrimaryAttributeIDFlag()==null)continue;

                // Copies the entity data element of this template element and links it to the new
                // project element's id and project template id, with the current node's entity
                // template id as the last argument.
                ProjectDataEle projectDataEle = ProjectDataEle.fromEntityDataEle(
                        model.findOneEntityDataEleByEntityTemplateEleId(entityTemplateEle.getEntityTemplateEleId()),
                        projectTemplateEle.getProjectTemplateEleId(),
                        projectTemplateEle.getProjectTemplateId(),
                        null,
                        currentProjectTemplateEntityProfile.getEntityTemplateId());
                model.saveProjectDataEle(projectDataEle);
            }
        }
    }

    @Override
    public void deleteDataDescriptorList(List<DataDescriptor> dataDescriptors) {
        // only project template eles are deleted
        for (DataDescriptor dataDescriptor:dataDescriptors) {
            if(dataDescriptor instanceof ProjectTemplateEle){
                // Going through deleteAttribute applies the same soft-or-hard rule to each
                // element.
                deleteAttribute((ProjectTemplateEle) dataDescriptor);
            }
        }
    }

    @Override
    public void deleteEntityProfileList(List<ProjectTemplateEntityProfile> entityProfiles){
        for(ProjectTemplateEntityProfile entityProfile:entityProfiles){
            // Each subtree is processed fully, in list order, before the next one starts.
            deleteEntityProfile(entityProfile);
        }
    }

    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle) {
        // Plain pass-through to the model, with no duplicate or data checks.
        model.saveProjectTemplateEle(projectTemplateEle);
    }
}
