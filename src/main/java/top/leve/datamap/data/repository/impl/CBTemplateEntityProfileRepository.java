/*
 * Builds summary profiles of entity templates by joining template elements, found by entity
 * template ID and a flag string, with the data elements that store their values. A profile needs
 * the element flagged as the entity name and its data; the introduction is added only when an
 * intro element exists. Paged listing goes through entity template IDs, while the name searches
 * start from data elements whose value matches the given text.
 */
package top.leve.datamap.data.repository.impl;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;
import top.leve.datamap.io.DataFileUtil;

public class CBTemplateEntityProfileRepository implements
        TemplateEntityProfileRepository {

    private final String TAG = CBTemplateEntityProfileRepository.class.getSimpleName();

    private final EntityTemplateEleRepository mEntityTemplateEleRepository;
    private final EntityDataEleRepository mEntityDataEleRepository;

    public CBTemplateEntityProfileRepository(EntityTemplateEleRepository entityTemplateEleRepository, EntityDataEleRepository entityDataEleRepository) {
        mEntityTemplateEleRepository = entityTemplateEleRepository;
        mEntityDataEleRepository = entityDataEleRepository;
    }

    /**
     * Builds a profile for each entity template ID on the page, skipping null IDs and templates
     * with no name data; the page amount is the ID count, not the number of profiles built.
     */
    @Override
    public Page<TemplateEntityProfile> findAllEntityProfiles(Pageable pageable) {
        Page<String> allEntityProfileId = mEntityTemplateEleRepository.findAllEntityTemplateId(pageable);
        // A zero total returns an empty page at once, before any profile lookups.
        if (allEntityProfileId.getAmount() == 0) {
            return new Page<>(0, new ArrayList<>(), pageable);
        }
        List<TemplateEntityProfile> entityProfiles = new ArrayList<>();
        for (String entityId : allEntityProfileId.getContent()) {
            if (entityId == null) {
                continue;
            }
            TemplateEntityProfile entityProfile = findOneByEntityTemplateId(entityId);
            if (entityProfile != null) {
                entityProfiles.add(entityProfile);
            }
        }
        return new Page<>(allEntityProfileId.getAmount(), entityProfiles, pageable);
    }

    /**
     * Returns null when the name element or its data element is missing; the intro is optional.
     */
    @Override
    public TemplateEntityProfile findOneByEntityTemplateId(String entityTemplateId) {
        TemplateEntityProfile entityProfile = new TemplateEntityProfile();
        entityProfile.setEntityTemplateId(entityTemplateId);
        //实体名字
        EntityTemplateEle primaryEntityNameEle = mEntityTemplateEleRepository
                .findPrimaryEleByEntityTemplateIdAndFlag(entityTemplateId, "primary_entity_name");
        if (primaryEntityNameEle == null) {
            return null;
        }
        EntityDataEle primaryEntityNameEntityEle = mEntityDataEleRepository
                .findOneByEntityTemplateEleId(primaryEntityNameEle.getEntityTemplateEleId());
        if (primaryEntityNameEntityEle == null) {
            return null;
        }
        entityProfile.setEntityName(primaryEntityNameEntityEle.getValue());

        //实体简介
        EntityTemplateEle primaryEntityIntroEle = mEntityTemplateEleRepository
                .findPrimaryEleByEntityTemplateIdAndFlag(entityTemplateId, "primary_entity_intro");
        if (primaryEntityIntroEle != null) {
            EntityDataEle primaryEntityIntroDataEle =
                    mEntityDataEleRepository.findOneByEntityTemplateEleId(primaryEntityIntroEle.getEntityTemplateEleId());

            entityProfile.setIntroduction(primaryEntityIntroDataEle.getValue());
        }

        return entityProfile;
    }

    /**
     * Searches data elements by value and keeps only those whose template element carries the
     * entity-name flag, so text matched only in an intro or another field does not appear.
     */
    @Override
    public List<TemplateEntityProfile> findAllByNameLikely(String name) {
        List<EntityDataEle> eleData = mEntityDataEleRepository.findAllByValueLikely(name);
        List<TemplateEntityProfile> entityProfiles = new ArrayList<>();
        eleData.forEach(entityDataEle -> {
            EntityTemplateEle entityEle = mEntityTemplateEleRepository.
                    findByEntityTemplateEleId(entityDataEle.getEntityTemplateEleId());
            // This flag check is what limits results to name matches; each matching element costs
            // one extra lookup to find its template element.
            if (entityEle.getPrimaryAttributeIDFlag().equals("primary_entity_name")) {
                TemplateEntityProfile entityProfile = new TemplateEntityProfile();
                entityProfile.setEntityName(entityDataEle.getValue());
                entityProfile.setEntityTemplateId(entityEle.getEntityTemplateId());
                EntityTemplateEle primaryEntityIntroEle = mEntityTemplateEleRepository
                        .findPrimaryEleByEntityTemplateIdAndFlag(entityEle.getEntityTemplateId(),
                                "primary_entity_intro");
                if (primaryEntityIntroEle != null) {
                    EntityDataEle primaryEntityIntroDataEle =
                            mEntityDataEleRepository.findOneByEntityTemplateEleId(primaryEntityIntroEle.getEntityTemplateEleId());
                    entityProfile.setIntroduction(primaryEntityIntroDataEle.getValue());
                }
                entityProfiles.add(entityProfile);
            }
        });
        return entityProfiles;
    }


    /**
     * Unlike the list version, this one does not check the template element's flag; each matched
     * data element becomes a profile using its own value as the name.
     */
    @Override
    public Page<TemplateEntityProfile> findAllByNameLikely(String name, Pageable pageable) {
        Page<EntityDataEle> entityDataElePage = mEntityDataEleRepository.findAllByValueLikely(name, pageable);
        if (entityDataElePage.getContent().isEmpty()) {
            return new Page<>(entityDataElePage.getAmount(), new ArrayList<>(), pageable);
        }
        List<TemplateEntityProfile> entityProfiles = new ArrayList<>();
        entityDataElePage.getContent().forEach(entityDataEle -> {
            TemplateEntityProfile entityProfile = new TemplateEntityProfile();
            entityProfile.setEntityName(entityDataEle.getValue());
            // The entity template ID is read directly from the data element, so no lookup of the
            // template element is needed here.
            entityProfile.setEntityTemplateId(entityDataEle.getEntityTemplateId());
            EntityTemplateEle primaryEntityIntroEle = mEntityTemplateEleRepository
                    .findPrimaryEleByEntityTemplateIdAndFlag(entityDataEle.getEntityTemplateId(),
                            "primary_entity_intro");
            if (primaryEntityIntroEle != null) {
                EntityDataEle primaryEntityIntroDataEle =
                        mEntityDataEleRepository.findOneByEntityTemplateEleId(primaryEntityIntroEle.getEntityTemplateEleId());
                entityProfile.setIntroduction(primaryEntityIntroDataEle.getValue());
            }
            entityProfiles.add(entityProfile);
        });
        // The amount comes from the data-element query, so it counts matched elements.
        return new Page<>(entityDataElePage.getAmount(), entityProfiles, pageable);
    }


    /**
     * Turns a stored value into an absolute entity file path; unlike the project variant it does
     * not depend on the current user.
     */
    private String getAbsolutePath(EntityDataEle ele) {
        String value = ele.getValue();
        return DataFileUtil.getPureEntityFileAbsolutePath(value);
    }
}
