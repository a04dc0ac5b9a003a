/*
 * Implements the attribute screen's data access by forwarding each call to one of three
 * repositories: attributes, entity template elements or project template elements. Each method
 * calls its repository directly on the caller's thread; the presenter is what moves reads off the
 * main thread. Deletes look up records by the object's document id.
 */
package top.leve.datamap.ui.attributemanage;

import java.util.ArrayList;

import javax.inject.Inject;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class AttributeManageActivityModel implements AttributeManageActivityMVP.Model{

    /**
     * These public fields are set by the constructor and then set again by the field injector. The
     * instance ends up with whichever repositories the injector supplies.
     */
    @Inject
    public AttributeRepository mAttributeRepository;

    @Inject
    public EntityTemplateEleRepository mEntityTemplateEleRepository;

    @Inject
    public ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public AttributeManageActivityModel(AttributeRepository attributeRepository, EntityTemplateEleRepository entityTemplateEleRepository, ProjectTemplateEleRepository projectTemplateEleRepository) {
        this.mAttributeRepository = attributeRepository;
        this.mEntityTemplateEleRepository = entityTemplateEleRepository;
        this.mProjectTemplateEleRepository = projectTemplateEleRepository;
    }

    @Override
    public Page<Attribute> findAllAttributes(Pageable pageable) {
        return mAttributeRepository.findAll(pageable);
    }

    @Override
    public void saveEntityTemplateEle(EntityTemplateEle ele) {
        mEntityTemplateEleRepository.save(ele);
    }

    @Override
    public void saveEntityTemplateEle(Attribute attribute, String entityTempId) {
        mEntityTemplateEleRepository.save(attribute, entityTempId);
    }

    @Override
    public void saveProjectTemplateEle(Attribute attribute, String templateId, String materialId, String dataDomain) {
        // Converts the attribute into a project template element tied to the given template,
        // material and data domain before storing it.
        ProjectTemplateEle element = ProjectTemplateEle.fromAttribute(
                attribute, templateId, materialId, dataDomain);
        mProjectTemplateEleRepository.save(element);
    }

    public void softDelete(ProjectTemplateEle ele) {
    }

    @Override
    public void delete(ProjectTemplateEle ele) {
        // Deletion goes by document id alone; no other field of ele is consulted.
        mProjectTemplateEleRepository.deleteByCBDocId(ele.getDocId());
    }

    public void delete(EntityTemplateEle ele) {
        mEntityTemplateEleRepository.deleteByCBDocId(ele.getDocId());
    }

    @Override
    public void delete(Attribute attribute) {
        mAttributeRepository.deleteByCBDocId(attribute.getDocId());
    }

    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle ele) {
        mProjectTemplateEleRepository.save(ele);
    }

    @Override
    public void saveAttribute(Attribute attribute) {
        mAttributeRepository.save(attribute);
    }

    @Override
    public Page<DataDescriptor> searchByName(String attributeName, Pageable pageable) {
        // Matches names loosely and rewraps the result, keeping the repository's total amount and
        // the pageable the caller passed in.
        Page<Attribute> page =
                mAttributeRepository.findAllByNameLikely(attributeName, pageable);
        // Both branches copy into a new ArrayList. That copy widens the List of Attribute to the
        // DataDescriptor page type this method returns.
        if (page.getContent().isEmpty()){
            return new Page<>(page.getAmount(), new ArrayList<>(), pageable);
        }
        // Example: a search reporting amount 25 with 10 attributes on this page returns a page of
        // amount 25 holding those 10, with the caller's pageable.
        return new Page<>(page.getAmount(), new ArrayList<>(page.getContent()), pageable);
    }
}
