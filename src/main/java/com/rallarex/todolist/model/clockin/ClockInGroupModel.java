/*
 * Expandable group node for the chad BaseExpandNode adapter tree, holding a title, an id and a
 * list of child nodes.
 */
package com.rallarex.todolist.model.clockin;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import androidx.annotation.Nullable;

import java.util.List;

public class ClockInGroupModel extends BaseExpandNode {

    private String groupTitle;

    private String groupId;

    private List<BaseNode> childList;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childList;
    }

    public List<BaseNode> getChildList() {
        return childList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setChildList(List<BaseNode> childList) {
        this.childList = childList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
