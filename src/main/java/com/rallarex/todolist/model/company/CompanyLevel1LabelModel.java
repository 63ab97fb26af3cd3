/*
 * Pairs one CompanyLabelModel with a list of PullTaskModel tasks and a second list of
 * CompanyLabelModel entries in secondes_labels, all set and read through plain accessors. Unlike
 * CompanyLabelModel, it does not implement Serializable.
 */
package com.rallarex.todolist.model.company;

import com.rallarex.todolist.model.PullTaskModel;

import java.util.List;

public class CompanyLevel1LabelModel {
    private CompanyLabelModel label;
    private List<PullTaskModel> list;
    /**
     * Stays null until setSecondes_labels is called, so readers must check before iterating.
     */
    private List<CompanyLabelModel> secondes_labels;

    public CompanyLabelModel getLabel() {
        return label;
    }

    public List<PullTaskModel> getList() {
        return list;
    }

    public List<CompanyLabelModel> getSecondes_labels() {
        return secondes_labels;
    }

    public void setLabel(CompanyLabelModel label) {
        this.label = label;
    }

    public void setList(List<PullTaskModel> list) {
        this.list = list;
    }

    public void setSecondes_labels(List<CompanyLabelModel> secondes_labels) {
        this.secondes_labels = secondes_labels;
    }
}
