/*
 * Groups the option lists that a requirement filter can offer: creators, sets, personas, tags and
 * categories. It extends BaseDAO and only stores and returns the lists. Each getter hands back the
 * same list reference it was given, so changes made through it show in this object. Each list is
 * null until its setter runs.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.BaseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.ListSDDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;

import java.util.List;

public class RequirementFilterAssociationDAO extends BaseDAO {
    public static String BUNDLE_KEY = "RequirementFilterAssociationDAO";
    /**
     * Creators are held as ListSDDAO items, not a user type.
     */
    List<ListSDDAO> createdBy;
    List<SetsDAO> sets;
    List<PersonaDAO> personas;
    /**
     * Tags and categories share the AllLabelsDAO element type and are kept apart only by which
     * field holds them.
     */
    List<AllLabelsDAO> tags;
    List<AllLabelsDAO> categories;

    public List<ListSDDAO> getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(List<ListSDDAO> createdBy) {
        this.createdBy = createdBy;
    }

    public List<SetsDAO> getSets() {
        return sets;
    }

    public List<PersonaDAO> getPersonas() {
        return personas;
    }

    public void setPersonas(List<PersonaDAO> personas) {
        this.personas = personas;
    }

    public void setSets(List<SetsDAO> sets) {
        this.sets = sets;
    }

    public List<AllLabelsDAO> getTags() {
        return tags;
    }

    public void setTags(List<AllLabelsDAO> tags) {
        this.tags = tags;
    }

    public List<AllLabelsDAO> getCategories() {
        return categories;
    }

    public void setCategories(List<AllLabelsDAO> categories) {
        this.categories = categories;
    }
}
