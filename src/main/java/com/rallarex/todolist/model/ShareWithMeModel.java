/*
 * Describes one shared node that can nest copies of itself. lists is a List of ShareWithMeModel,
 * so a project carries child entries with the same fields, each possibly holding its own lists.
 * Each node holds its own int permission values, a level and p_uuid, and string fields for ids,
 * flags and timestamps. The class computes nothing and checks no relation between these values.
 * ListsBean is a separate flat record with a subset of these fields and no lists of its own.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class ShareWithMeModel {

    /**
     * uuid and id are separate fields with no link kept between them; either may be null.
     */
    private String uuid;
    /**
     * num is a String, so counting or sorting by it needs parsing; when unset it is null.
     */
    private String num;
    private String u_id;
    /**
     * The nine int permission fields starting here, permission included, are set one by one and
     * default to 0. None is derived from another, so a caller checking a right must read the
     * specific field rather than permission alone.
     */
    private int permission;
    private int modify_todo_per;
    private int modify_list_per;
    private int del_todo_per;
    private int del_list_per;
    private int add_list_per;
    private int add_todo_per;
    private int modify_project;
    private int del_project;
    private String name;
    /**
     * level and p_uuid are stored as given; nothing checks that level matches how deep a node sits
     * in lists, or that p_uuid names its parent.
     */
    private int level;
    private String p_uuid;
    /**
     * is_share, del and is_sys are Strings, unlike the int permission fields, so tests against
     * them compare text.
     */
    private String is_share;
    private String image_url;
    /**
     * create_time and update_time are Strings with no parsing here; comparing them as times
     * depends on their text format.
     */
    private String create_time;
    private String update_time;
    private String del;
    private String is_sys;
    private String type;
    private String background;
    private String id;
    /**
     * Null until setLists is called, so a recursive walk must treat null as a leaf. For a project
     * with two entries, root.getLists() has size 2, and each entry's getLists() is null unless it
     * was set.
     */
    private List<ShareWithMeModel> lists;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getAdd_list_per() {
        return add_list_per;
    }

    public int getAdd_todo_per() {
        return add_todo_per;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDel() {
        return del;
    }

    public int getDel_list_per() {
        return del_list_per;
    }

    public int getDel_project() {
        return del_project;
    }

    public int getDel_todo_per() {
        return del_todo_per;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIs_share() {
        return is_share;
    }

    public String getIs_sys() {
        return is_sys;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the stored list itself, so edits made through it change this node's children.
     */
    public List<ShareWithMeModel> getLists() {
        return lists;
    }

    public int getModify_list_per() {
        return modify_list_per;
    }

    public int getModify_project() {
        return modify_project;
    }

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getP_uuid() {
        return p_uuid;
    }

    public int getPermission() {
        return permission;
    }

    public String getType() {
        return type;
    }

    public String getU_id() {
        return u_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdd_list_per(int add_list_per) {
        this.add_list_per = add_list_per;
    }

    public void setAdd_todo_per(int add_todo_per) {
        this.add_todo_per = add_todo_per;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public void setDel_list_per(int del_list_per) {
        this.del_list_per = del_list_per;
    }

    public void setDel_project(int del_project) {
        this.del_project = del_project;
    }

    public void setDel_todo_per(int del_todo_per) {
        this.del_todo_per = del_todo_per;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }

    public void setIs_sys(String is_sys) {
        this.is_sys = is_sys;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Stores the given reference as is; nothing stops a node from appearing in its own subtree, so
     * a recursive walk depends on the data forming a tree.
     */
    public void setLists(List<ShareWithMeModel> lists) {
        this.lists = lists;
    }

    public void setModify_list_per(int modify_list_per) {
        this.modify_list_per = modify_list_per;
    }

    public void setModify_project(int modify_project) {
        this.modify_project = modify_project;
    }

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setP_uuid(String p_uuid) {
        this.p_uuid = p_uuid;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * Flat counterpart of the outer class, using the same names for shared fields. It has no
     * add_list_per, modify_project, del_project, level or lists, so a ListsBean cannot hold
     * children or carry those rights.
     */
    public static class ListsBean {

        private String uuid;
        private String u_id;
        /**
         * The parent is known only through the p_uuid string, since ListsBean keeps no reference
         * to another object.
         */
        private String p_uuid;
        private String name;
        private String image_url;
        private String background;
        private String num;
        private String type;
        private int modify_todo_per;
        private int modify_list_per;
        private int del_todo_per;
        private int del_list_per;
        private int add_todo_per;
        /**
         * As in the outer class, permission is an int independent of the five per-action ints
         * here, and each of them is 0 when unset.
         */
        private int permission;
        private String create_time;
        private String del;
        private String id;
        private String update_time;
        /**
         * is_sys and is_share stay Strings here too, matching the outer class's types for them.
         */
        private String is_sys;
        private String is_share;

        public int getAdd_todo_per() {
            return add_todo_per;
        }

        public String getBackground() {
            return background;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDel() {
            return del;
        }

        public int getDel_list_per() {
            return del_list_per;
        }

        public int getDel_todo_per() {
            return del_todo_per;
        }

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIs_share() {
            return is_share;
        }

        public String getIs_sys() {
            return is_sys;
        }

        public int getModify_list_per() {
            return modify_list_per;
        }

        public int getModify_todo_per() {
            return modify_todo_per;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getP_uuid() {
            return p_uuid;
        }

        public int getPermission() {
            return permission;
        }

        public String getType() {
            return type;
        }

        public String getU_id() {
            return u_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAdd_todo_per(int add_todo_per) {
            this.add_todo_per = add_todo_per;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDel(String del) {
            this.del = del;
        }

        public void setDel_list_per(int del_list_per) {
            this.del_list_per = del_list_per;
        }

        public void setDel_todo_per(int del_todo_per) {
            this.del_todo_per = del_todo_per;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public void setIs_sys(String is_sys) {
            this.is_sys = is_sys;
        }

        public void setModify_list_per(int modify_list_per) {
            this.modify_list_per = modify_list_per;
        }

        public void setModify_todo_per(int modify_todo_per) {
            this.modify_todo_per = modify_todo_per;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setP_uuid(String p_uuid) {
            this.p_uuid = p_uuid;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
