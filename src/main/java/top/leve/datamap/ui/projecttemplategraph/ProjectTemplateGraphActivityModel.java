/*
 * Builds the tree drawn on the template graph screen from two repositories. getTemplateGraph
 * starts from the project root profile and walks the entities breadth first with a deque. For each
 * entity it first adds its child entities that are not marked deleted and queues them, then adds
 * its non-primary properties that are not deleted as leaf nodes. Property nodes are not queued, so
 * only entities are expanded. The other two methods are single lookups by project and entity
 * template id.
 */
package top.leve.datamap.ui.projecttemplategraph;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public class ProjectTemplateGraphActivityModel implements ProjectTemplateGraphActivityMVP.Model {

    private static final String TAG = "ProjectTemplateGraphActivityModel";

    /**
     * This field is set by the constructor and then assigned again by field injection, which the
     * factory runs after construction.
     */
    @Inject
    ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;

    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public ProjectTemplateGraphActivityModel(ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                                             ProjectTemplateEleRepository projectTemplateEleRepository){
        mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
    }

    @Override
    public DmElement getTemplateGraph(ProjectTemplateEntityProfile entityProfile) {
        String currentEntityName;
        String currentEntityTemplateId;
        // A non-root profile is swapped for the project root, found by using the project template
        // id as the entity template id, so the tree starts at the project.
        if(null != entityProfile.getParentEntityTemplateId()){
            entityProfile = mProjectTemplateEntityProfileRepository.findOneByProjectTemplateIdAndEntityTemplateId(entityProfile.getProjectTemplateId(), entityProfile.getProjectTemplateId());
        }
        String projectTemplateId = entityProfile.getProjectTemplateId();
        currentEntityName = entityProfile.getEntityName();
        currentEntityTemplateId = entityProfile.getEntityTemplateId();
        // The root keeps its own parent id, which is null for a project root.
        DmElement rootEntity = new DmElement(currentEntityName,
                currentEntityTemplateId,
                entityProfile.getParentEntityTemplateId(),
                true);

        Deque<DmElement> deque = new ArrayDeque<>();
        deque.add(rootEntity);

        // i counts the expanded entities; dieLoop stops the walk when an entity lists itself as
        // its own child.
        int i = 0;
        boolean dieLoop = false;
        while (!deque.isEmpty()){
            DmElement de = deque.peekFirst();
            if(!de.isEntity()){// it is property
                continue;
            }

            // Children are queried by parent entity template id within the same project.
            List<ProjectTemplateEntityProfile> children = mProjectTemplateEntityProfileRepository.findAllChild(projectTemplateId, de.getId());
            if(null != children && !children.isEmpty()){

                for(ProjectTemplateEntityProfile child : children){
                    // Soft-deleted entities keep their data but are no longer part of the template.
                    ProjectTemplateEle nameEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, child.getEntityTemplateId());
                    // A child with no name element is still shown; only a name element marked
                    // deleted hides the child.
                    if(nameEle != null && nameEle.isDeleted()){
                        continue;
                    }
                    DmElement dmChild = new DmElement(child.getEntityName(),
                            child.getEntityTemplateId(),
                            de.getId(),
                            true);
                    de.addChild(dmChild);
                    deque.add(dmChild);
                    // The self-child check comes after the child has been added and queued, so the
                    // tree still holds that one self-named node when the walk stops.
                    if(de.getId().equals(dmChild.getId())){// 发现死循环
                        Log.i(TAG,"发现死循环，触发中断while");
                        dieLoop = true;
                        break;
                    }
                }

            }
            if(dieLoop){
                break;
            }

            // Non-primary elements become leaves with isEntity false and the element id as their
            // id.
            List<ProjectTemplateEle> properties = mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId,
                    de.getId());
            if(null != properties && !properties.isEmpty()){
                for(ProjectTemplateEle e : properties){
                    if(e.isDeleted()){
                        continue;
                    }
                    DmElement dme = new DmElement(e.getName(), e.getProjectTemplateEleId(), de.getId(), false);
                    de.addChild(dme);
                }
            }

            // An entity leaves the queue only after its children are queued, which keeps the walk
            // in level order.
            deque.removeFirst();
            i++;
            // The walk stops after 16 expanded entities. Entities still in the queue stay in the
            // tree but get no children or properties of their own; a project with 20 entities in
            // all shows the last 4 in level order as bare nodes.
            if(i > 15){
                break;
            }
        }

        return rootEntity;
    }

    @Override
    public ProjectTemplateEntityProfile getCurrentProject(final ProjectTemplateEntityProfile entityProfile) {
        // Returns the root profile for a child node and null for a root, so callers handle the
        // root case themselves, as the activity does.
        if(null != entityProfile.getParentEntityTemplateId()){
            return mProjectTemplateEntityProfileRepository.findOneByProjectTemplateIdAndEntityTemplateId(
                    entityProfile.getProjectTemplateId(),
                    entityProfile.getProjectTemplateId()
            );
        }
        return null;
    }

    @Override
    public ProjectTemplateEntityProfile getEntityProfile(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEntityProfileRepository.findOneByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }
}
