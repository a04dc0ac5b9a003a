/*
 * Data-access side of attribute editing: each Mode method forwards straight to one of five
 * repositories, with no caching or checks of its own. The repositories arrive through the @Inject
 * constructor, and the same public fields are also marked @Inject. Dagger therefore sets them
 * twice, first through the constructor and then by field injection, and the second write wins.
 */
package top.leve.datamap.ui.attributeedit;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;

public class AttributeEditActivityModel implements AttributeEditActivityMVP.Mode {

    /**
     * Field injection writes these from AttributeEditActivityModel_MembersInjector, so they must
     * not be private.
     */
    @Inject
    public AttributeRepository mAttributeRepository;

    @Inject
    public EntityTemplateEleRepository mEntityTemplateEleRepository;

    @Inject
    public ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public OptionProfileRepository mOptionProfileRepository;

    @Inject
    public OptionItemRepository mOptionItemRepository;

    /**
     * Builds a usable model on its own when called by hand; under Dagger, the field injections
     * that follow may replace these references.
     */
    @Inject
    public AttributeEditActivityModel(AttributeRepository attributeRepository,
                                      EntityTemplateEleRepository entityTemplateEleRepository,
                                      ProjectTemplateEleRepository projectTemplateEleRepository,
                                      OptionProfileRepository optionProfileRepository,
                                      OptionItemRepository optionItemRepository){
        mAttributeRepository = attributeRepository;
        mEntityTemplateEleRepository = entityTemplateEleRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mOptionProfileRepository = optionProfileRepository;
        mOptionItemRepository = optionItemRepository;
    }

    @Override
    public void saveAttribute(Attribute attribute) {
        mAttributeRepository.save(attribute);
    }

    @Override
    public Attribute getAttributeByCBId(String cbDocId) {
        // Looks up by the stored document id rather than by attribute id; what a miss returns is
        // up to the repository.
        return mAttributeRepository.findOneByCBDocId(cbDocId);
    }

    @Override
    public Attribute getAttributeId(String attributeId) {
        // Lookup by attribute id, the counterpart to getAttributeByCBId.
        return mAttributeRepository.getByAttributeId(attributeId);
    }

    @Override
    public OptionProfile getOptionProfileById(String optionProfileId) {
        return mOptionProfileRepository.findOneByOptionProfileId(optionProfileId);
    }

    @Override
    public void saveEntityTemplateEle(EntityTemplateEle entityTemplateEle) {
        mEntityTemplateEleRepository.save(entityTemplateEle);
    }

    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle) {
        mProjectTemplateEleRepository.save(projectTemplateEle);
    }

    @Override
    public List<OptionItem> getAllOptionItemsByOptionProfileDocId(String optionProfileDocId) {
        // Serves AttributeEditActivityPresenter.getAllOptionItems, which passes the option
        // profile's document id.
        return mOptionItemRepository.findAllByOptionProfileId(optionProfileDocId);
    }
}
