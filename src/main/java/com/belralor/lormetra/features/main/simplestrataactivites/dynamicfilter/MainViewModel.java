/*
 * A serializable node of the dynamic filter tree, holding an id, a name, a type, a server id, a
 * checked flag, a due-date flag and an optional list of child nodes of the same class. It is built
 * either whole by the five-value constructor or empty and then filled through its setters.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import java.io.Serializable;
import java.util.ArrayList;

public class MainViewModel implements Serializable {

    /**
     * The child list stays null here and isDueDate stays false.
     */
    public MainViewModel(int id, String name, int type, int serverId, boolean checked) {
        Id = id;
        this.name = name;
        this.type = type;
        this.serverId = serverId;
        this.checked = checked;
    }

    /**
     * Id stays null here, so code that unboxes getId() into an int would throw.
     */
    public MainViewModel() {
    }

     private Integer Id;
    private String name;
    /**
     * Null until set. toString prints each child through its own toString, so a deep tree yields a
     * long string.
     */
    private ArrayList<MainViewModel> childMainViewModels;
    private int serverId;
    private boolean checked;
    private int type;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<MainViewModel> getChildMainViewModels() {
        return childMainViewModels;
    }

    public void setChildMainViewModels(ArrayList<MainViewModel> childMainViewModels) {
        this.childMainViewModels = childMainViewModels;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }




    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public boolean isDueDate() {
        return isDueDate;
    }

    public void setDueDate(boolean dueDate) {
        isDueDate = dueDate;
    }

    /**
     * Neither constructor sets it, so it starts false on every path.
     */
    private boolean isDueDate = false;
    @Override
    public String toString() {
        return "MainViewModel{" +
                "Id=" + Id +
                ", checked=" + checked +
                ", type=" + type +
                ", serverId=" + serverId +
                ", isDueDate=" + isDueDate +
                ", name='" + name + '\'' +
                ", childMainViewModels=" + childMainViewModels +
                '}';
    }


}
