/*
 * Carries two parallel result sets, each an int count paired with a list of ListBean records, plus
 * ListBean itself, a flat record made only of string fields. Values are only stored and returned:
 * no count is computed from its list and nothing is checked. Callers read total beside list and
 * totalat beside listat, and treat each pair on its own terms.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class ShareDetailModel {

    /**
     * Counts are set independently of the lists, so total is not derived from list.size() and the
     * two can disagree, for example total 10 beside a three-element list.
     */
    private int total;
    private int totalat;
    private List<ListBean> list;
    private List<ListBean> listat;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this model; it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getListat() {
        return listat;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalat() {
        return totalat;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setListat(List<ListBean> listat) {
        this.listat = listat;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalat(int totalat) {
        this.totalat = totalat;
    }

    /**
     * Every field is a String, including flag-like ones such as is_finish and del, so callers
     * compare or parse text rather than ints; any field never set stays null.
     */
    public static class ListBean {

        private String uuid;
        private String u_id;
        private String invite_u_id;
        private String nickname;
        private String headimgurl;
        private String mobile;
        private String create_time;
        private String is_finish;
        private String del;
        private String del_time;
        private String finish_time;
        /**
         * Kept apart from uuid; nothing here links the two or requires either to be set.
         */
        private String id;

        public String getUuid() {
            return uuid;
        }

        public String getU_id() {
            return u_id;
        }

        public String getInvite_u_id() {
            return invite_u_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_finish() {
            return is_finish;
        }

        public String getDel() {
            return del;
        }

        public String getDel_time() {
            return del_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public String getId() {
            return id;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public void setInvite_u_id(String invite_u_id) {
            this.invite_u_id = invite_u_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_finish(String is_finish) {
            this.is_finish = is_finish;
        }

        public void setDel(String del) {
            this.del = del;
        }

        public void setDel_time(String del_time) {
            this.del_time = del_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
