/*
 * Builds profile views of project data entities (template ids, name, label, parent id) and
 * per-template child counts by joining two repositories: the template-element repository says
 * which element holds an entity template's name or label, and the data-element repository supplies
 * stored values, entity ids, parent ids and counts. The chain lookup repeatedly calls the
 * single-entity lookup on parent ids until a profile reports itself root, then reverses the list.
 * Child listings take a page of entity ids from the data repository and fill each profile from the
 * template's name element and the entity's label element. The only state is the two repositories
 * set in the constructor.
 */
package top.leve.datamap.data.repository.impl;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class CBProjectDataEntityProfileRepository
        implements ProjectDataEntityProfileRepository {
    private static final String TAG = "CBProjectDataEntityProfileRepository";
    /**
     * Answers template-side questions: which element is an entity template's name or label, and
     * which entity templates sit under a parent template.
     */
    private final ProjectTemplateEleRepository mProjectTemplateEleRepository;
    /**
     * Answers data-side questions: stored values, the entity template and parent of a data entity,
     * child entity ids and counts.
     */
    private final ProjectDataEleRepository mProjectDataEleRepository;

    public CBProjectDataEntityProfileRepository(ProjectTemplateEleRepository projectTemplateEleRepository
            , ProjectDataEleRepository projectDataEleRepository) {
        this.mProjectTemplateEleRepository = projectTemplateEleRepository;
        this.mProjectDataEleRepository = projectDataEleRepository;
    }

    @Override
    public List<ProjectDataEntityProfile> findProjectDataEntityProfileChainByEndNode(ProjectDataEntityProfile endProfile) {
        // The caller's object is mutated here in every branch; its label becomes null when the
        // template has no label element or the entity has no value for it.
        endProfile.setLabel(findDataEntityLabelValue(endProfile.getProjectTemplateId()
                , endProfile.getEntityTemplateId(), endProfile.getDataEntityId()));
        List<ProjectDataEntityProfile> profiles = new ArrayList<>();
        if (endProfile.isRoot()) { //如果是根节点
            profiles.add(endProfile);
        } else { //反向构建
            ProjectDataEntityProfile lastProfile;
            // Only the template ids, data entity id, parent id, name and label are carried into
            // the new profile, so any other fields of endProfile are absent from the returned
            // chain.
            if (endProfile.isFake()) { //如果是伪节点
                //则重新赋值
                lastProfile = new ProjectDataEntityProfile();
                lastProfile.setProjectTemplateId(endProfile.getProjectTemplateId());
                lastProfile.setEntityTemplateId(endProfile.getEntityTemplateId());
                lastProfile.setDataEntityId(endProfile.getDataEntityId());
                lastProfile.setParentDataEntityId(endProfile.getParentDataEntityId());
                lastProfile.setEntityName(endProfile.getEntityName());
                lastProfile.setLabel(endProfile.getLabel());
            } else {
                lastProfile = endProfile;
            }
            profiles.add(lastProfile);
            //逐级向上追溯至根节点
            while (!lastProfile.isRoot()) {
                // Each step builds the parent's profile from the current profile's parent id, so
                // the loop relies on every ancestor chain reaching a profile whose isRoot() is
                // true.
                lastProfile = findOneByProjTmplIdAndProjectDataEntityId(
                        lastProfile.getProjectTemplateId()
                        , lastProfile.getParentDataEntityId());
                profiles.add(lastProfile);
            }
        }
        List<ProjectDataEntityProfile> reverseRtnVal = new ArrayList<>();
        //根节点在前
        for (int i = profiles.size()-1; i >= 0; i--) {
            reverseRtnVal.add(profiles.get(i));
        }
        return reverseRtnVal;
    }

    @Override
    public String findDataEntityLabelValue(String projectTemplateId, String entityTemplateId
            , String dataEntityId) {
        // Two lookups: first the entity template's label element, then this entity's value for
        // that element; null is returned if either is missing.
        ProjectTemplateEle labelElement = mProjectTemplateEleRepository.findOneIsLabelByProjTmplIdAndEntityTmplId(
                projectTemplateId, entityTemplateId);
        if (labelElement != null) {
            ProjectDataEle pde = mProjectDataEleRepository.findOneByProjTmplEleIdAndDataEntityId(labelElement.getProjectTemplateEleId()
                    , dataEntityId);
            if (pde != null) {
                return pde.getValue();
            }
        }
        return null;
    }

    @Override
    public ProjectDataEntityProfile findOneByProjTmplIdAndProjectDataEntityId(String projTmplId
            , String dataEntityId) {
        //create profile entity
        ProjectDataEntityProfile output = new ProjectDataEntityProfile();
        // Every field below is filled by a separate repository call, so one profile costs about
        // five to six lookups.
        output.setProjectTemplateId(projTmplId);
        output.setDataEntityId(dataEntityId);
        //pick entity template id
        String entityTmplId = mProjectDataEleRepository.findEntityTemplateIdByProjTmplIdAndDataEntityId(projTmplId, dataEntityId);
        output.setEntityTemplateId(entityTmplId);
        // The name comes from the name element's template-level value rather than from this
        // entity's data, so all entities of one template share the same name; both the element and
        // its value are expected to exist.
        ProjectTemplateEle nameValEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(
                projTmplId, entityTmplId);
        ProjectDataEle pde = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(nameValEle.getProjectTemplateEleId());
        output.setEntityName(pde.getValue());
        //label value
        ProjectTemplateEle labelValEle = mProjectTemplateEleRepository.findOneIsLabelByProjTmplIdAndEntityTmplId(
                projTmplId, entityTmplId);
        // The label is optional and stays unset when the template has no label element or this
        // entity has no value for it.
        if (labelValEle != null) {
            pde = mProjectDataEleRepository.findOneByProjTmplEleIdAndDataEntityId(labelValEle.getProjectTemplateEleId(), dataEntityId);
            if (pde != null) {
                output.setLabel(pde.getValue());
            }
        }
        //parent data entity id
        String parentDataEntityId = mProjectDataEleRepository.findParentDataEntityIdByProjTmplIdAndEntityTmplIdAndChildDataEntityId(
                projTmplId, entityTmplId, output.getDataEntityId());
        // The parent id is resolved from stored data using both template ids and the child id, and
        // it is what the chain walk follows upward.
        output.setParentDataEntityId(parentDataEntityId);
        //return
        return output;
    }

    @Override
    public List<ProjectDataEntityStatistic> findAllChildDataEntityStatistic(ProjectDataEntityProfile dataEntryProfile) {
        // One statistic per child entity template of the given entity's template, counting the
        // child entities under this particular data entity.
        List<ProjectDataEntityStatistic> output = new ArrayList<>();
        String parentDataEntityId = dataEntryProfile.getDataEntityId();
        String parentEntityTmplId = dataEntryProfile.getEntityTemplateId();
        String projectTmplId = dataEntryProfile.getProjectTemplateId();
        List<String> entityTmplIds = mProjectTemplateEleRepository
                .findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(projectTmplId, parentEntityTmplId);
        // Example: if the parent template has child templates A and B and this entity has 3
        // A-children and no B-children, two statistics are returned with amounts 3 and 0;
        // templates without children still appear, and no child templates gives an empty list.
        for (String entityTmplId : entityTmplIds) {
            ProjectDataEntityStatistic entityStatistic = new ProjectDataEntityStatistic();
            int amount = mProjectDataEleRepository.getCountOfChildDataEntityByParentDataEntityIdAndEntityTemplateId(
                    parentDataEntityId, entityTmplId);
            entityStatistic.setProjectTemplateId(projectTmplId);
            entityStatistic.setEntityTemplateId(entityTmplId);
            ProjectTemplateEle template = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(
                    projectTmplId, entityTmplId
            );
            // The name is the child template's template-level name value, expected to exist for
            // every child template.
            ProjectDataEle pde = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(
                    template.getProjectTemplateEleId()
            );
            entityStatistic.setEntityName(pde.getValue());
            entityStatistic.setAmount(amount);
            output.add(entityStatistic);
        }
        return output;
    }

    @Override
    public Page<ProjectDataEntityProfile> findAllChildDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(
            String projectTemplateId, String entityTemplateId, String parentDataEntityId, Pageable pageable) {
        List<ProjectDataEntityProfile> profileList = new ArrayList<>();
        //excluded initial case
        if (projectTemplateId.equals(entityTemplateId) && parentDataEntityId == null) {
            // Entity template equal to project template with no parent is the root template
            // itself, which has nothing to list beneath it, so an empty page with total 0 is
            // returned.
            return new Page<>(0, profileList, pageable);
        }
        //pick template name
        ProjectTemplateEle templateNameEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(
                projectTemplateId, entityTemplateId
        );
        //pick label element
        ProjectTemplateEle labelEle = mProjectTemplateEleRepository.findOneIsLabelByProjTmplIdAndEntityTmplId(
                projectTemplateId, entityTemplateId
        );
        //page data entity
        Page<String> dataEntityPage = mProjectDataEleRepository.findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(
                parentDataEntityId, entityTemplateId, new Pageable(pageable.getPage(), pageable.getPageSize())
        );
        // The name and label elements were fetched once above; inside the loop the name value is
        // fetched again for every entity from the same template element, so every profile on the
        // page carries the same name.
        for (String dataEntityId : dataEntityPage.getContent()) {
            ProjectDataEntityProfile profile = new ProjectDataEntityProfile();
            profile.setProjectTemplateId(projectTemplateId);
            profile.setEntityTemplateId(entityTemplateId);
            profile.setDataEntityId(dataEntityId);
            //name value
            ProjectDataEle nameVal = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(
                    templateNameEle.getProjectTemplateEleId()
            );
            profile.setEntityName(nameVal.getValue());
            //label
            if (labelEle != null) {
                ProjectDataEle labelVal = mProjectDataEleRepository.findOneByProjTmplEleIdAndDataEntityId(labelEle.getProjectTemplateEleId()
                        , dataEntityId);
                if (labelVal != null) {
                    profile.setLabel(labelVal.getValue());
                }
            }
            // Every profile on the page gets the requested parent id, since all ids came from that
            // parent's children.
            profile.setParentDataEntityId(parentDataEntityId);
            profileList.add(profile);
        }
        // The total comes from the data-entity page, so it counts all matching children while the
        // content holds at most one page of profiles.
        return new Page<>(dataEntityPage.getAmount(), profileList, pageable);
    }

    @Override
    public ProjectDataEntityProfile findTheRootOneByProjectTemplateId(String projectTemplateId) {
        // The root entity template has the same id as the project template, which is why both
        // template arguments below are projectTemplateId.
        ProjectDataEntityProfile profile = new ProjectDataEntityProfile();
        profile.setProjectTemplateId(projectTemplateId);
        //pick entity name
        ProjectTemplateEle nameValEle = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(
                projectTemplateId, projectTemplateId
        );
        ProjectDataEle nameVal = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(
                nameValEle.getProjectTemplateEleId()
        );
        profile.setEntityName(nameVal.getValue());
        // For the root the template name serves as both entity name and label.
        profile.setLabel(nameVal.getValue());
        profile.setEntityTemplateId(projectTemplateId);
        //pick data entity id
        List<ProjectTemplateEle> templateEleList = mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(
                projectTemplateId, projectTemplateId
        );
        // The root entity id is located through the first non-primary element of the root
        // template; with no such element, or no id found through it, the fallback below is used.
        if (!templateEleList.isEmpty()) {
            ProjectTemplateEle oneRootEle = templateEleList.get(0);
            String dataEntityId = mProjectDataEleRepository.findRootDataEntityIdByProjTmplIdAndOneRootNotPrimaryEleId(
                    projectTemplateId, oneRootEle.getProjectTemplateEleId()
            );
            profile.setDataEntityId(dataEntityId);
        }
        // Without root attribute data, the project's own data entity (parent null) is the root.
        if (profile.getDataEntityId() == null) {
            profile.setDataEntityId(mProjectDataEleRepository.findRootDataEntityIdByProjectTemplateId(projectTemplateId));
        }
        return profile;
    }

    @Override
    public ProjectDataEntityProfile findOneByProjectDataEntityId(String projectDataEntityId) {
        // The project template id is resolved from the entity id; when it cannot be found the
        // method returns null instead of building a profile.
        String projectTemplateId = mProjectDataEleRepository.fineProjectTemplateIdByDataEntityId(projectDataEntityId);
        if (projectTemplateId != null) {
            return findOneByProjTmplIdAndProjectDataEntityId(projectTemplateId, projectDataEntityId);
        }
        return null;
    }

    @Override
    public Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplEleIdAndParentDataEntityIdWithValueLikely(
            String projectTemplateEleId, String parentDataEntityId, String label, Pageable pageable, boolean lightweight
    ) {
        // Finds data elements of one template element under the given parent whose value matches
        // label, paged as requested.
        Page<ProjectDataEle> pdePage = mProjectDataEleRepository.findAllByProjTmplEleIdAndParentDataEntityIdWithValueLikely(
                projectTemplateEleId, parentDataEntityId, label, pageable
        );
        if (pdePage.getContent().isEmpty()) {
            // An empty content list still carries the repository's total amount.
            return new Page<>(pdePage.getAmount(), new ArrayList<>(), pageable);
        }
        // The template ids of the first match are used to find the name once, and that name is
        // reused for every profile on the page.
        ProjectDataEle pde = pdePage.getContent().get(0);
        ProjectTemplateEle te = mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(
                pde.getProjectTemplateId(), pde.getEntityTemplateId()
        );
        // The entity name is the name element's template-level value, as in the other lookups, and
        // falls back to "" when no name element exists.
        String name = te == null ? "" : mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(
                te.getProjectTemplateEleId()).getValue();
        //pde toElementProfile
        List<ProjectDataEntityProfile> profileList = new ArrayList<>();
        pdePage.getContent().forEach(item -> {
            ProjectDataEntityProfile profile;
            // Lightweight profiles take the label from the matched value and timestamps from the
            // matched element, with no further lookups; full profiles cost several lookups each
            // and take their label from the template's label element, which may differ from the
            // matched value.
            if (lightweight) {
                //build directly from the matched data element
                profile = new ProjectDataEntityProfile();
                profile.setDataEntityId(item.getDataEntityId());
                profile.setParentDataEntityId(parentDataEntityId);
                profile.setEntityTemplateId(item.getEntityTemplateId());
                profile.setProjectTemplateId(item.getProjectTemplateId());
                profile.setEntityName(name);
                profile.setLabel(item.getValue());
                profile.setCreateAt(item.getCreateAt());
                profile.setEditAt(item.getEditAt());
            } else {
                // The project template id of the first match is passed for every item, while the
                // data entity id comes from each item.
                profile = findOneByProjTmplIdAndProjectDataEntityId(pde.getProjectTemplateId(), item.getDataEntityId());
            }
            profileList.add(profile);
        });
        return new Page<>(pdePage.getAmount(), profileList, pageable);
    }
}
