/*
 * Holds one user's account profile as plain mutable state: identity and contact strings, company
 * data, numeric and boolean flags, and two nested objects (an H5ActivityModel and a
 * UserSettingModel). Every field is private and is reached only through its own getter and setter.
 * None of these accessors validates, converts or copies anything, so an instance reads back
 * exactly what was last stored. No call order is required, and a field that was never set keeps
 * the Java default of 0, false or null.
 */
package com.rallarex.todolist.model;

/**
 * The class declares no constructor, so the implicit no-argument one is the only one. A new
 * instance starts with every flag at 0 or false and every String and nested model null, so callers
 * must null-check those before use.
 */
public class UserInformationModel {
  private int agency_type;
  private boolean ac_pro;
  /**
   * Holds a reference to an H5ActivityModel, not a copy, so changes made through the object
   * returned by getCac_data also show up here.
   */
  private H5ActivityModel cac_data;
  private boolean cac_status;
  private int check_gift;
  private int company_id;
  private String company_logo;
  private String company_name;
  private boolean cqg_151_status;
  private boolean cqg_status;
  private boolean fs_agent_status;
  private boolean fs_status;
  /**
   * The has_* and is_* fields in this group are ints, not booleans, so callers test them against a
   * number. No setter limits the range, so any int is kept.
   */
  private int has_expired;
  private int has_mobile;
  private int has_wx;
  private String headimgurl;
  /**
   * id is a String while company_id is an int, so the two identifiers cannot be compared without a
   * conversion.
   */
  private String id;
  private int is_company;
  private int is_manager;
  private int is_pro;
  private int is_vip;
  private String mobile;
  private String mobile_area;
  private String nickname;
  private boolean per_status;
  private int permanent_vip;
  private boolean pm_status;
  private boolean pn_status;
  private boolean pp_status;
  private boolean pv_status;
  private String session_id;
  /**
   * Nested settings object, shared by reference like cac_data; it stays null until setSettings is
   * called.
   */
  private UserSettingModel settings;
  private boolean share_status;
  private boolean share_status_new;
  private String share_token;
  private String status;
  private int user_type;
  /**
   * The end date is kept as raw text, and nothing in this class parses or checks its format.
   */
  private String vip_end_date;
  private int wxwork;
  private int wxwork_re;
  private boolean xf_status;
  private boolean mail2020;

  public int getAgency_type() {
    return agency_type;
  }

  public H5ActivityModel getCac_data() {
    return cac_data;
  }

  public int getCheck_gift() {
    return check_gift;
  }

  public int getCompany_id() {
    return company_id;
  }

  public String getCompany_logo() {
    return company_logo;
  }

  public String getCompany_name() {
    return company_name;
  }

  public int getHas_expired() {
    return has_expired;
  }

  public int getHas_mobile() {
    return has_mobile;
  }

  public int getHas_wx() {
    return has_wx;
  }

  public String getHeadimgurl() {
    return headimgurl;
  }

  public String getId() {
    return id;
  }

  /**
   * For int fields whose names start with is_, the getter is getIs_x and returns an int, while
   * boolean fields get isX getters. Keep this pattern when adding a field so bean-style property
   * lookup still pairs each getter with its setter.
   */
  public int getIs_company() {
    return is_company;
  }

  public int getIs_manager() {
    return is_manager;
  }

  public int getIs_pro() {
    return is_pro;
  }

  public int getIs_vip() {
    return is_vip;
  }

  public String getMobile() {
    return mobile;
  }

  public String getMobile_area() {
    return mobile_area;
  }

  public String getNickname() {
    return nickname;
  }

  public int getPermanent_vip() {
    return permanent_vip;
  }

  public String getSession_id() {
    return session_id;
  }

  /**
   * Returns the stored instance itself, so a caller that edits these settings changes this user's
   * settings too; the result may be null.
   */
  public UserSettingModel getSettings() {
    return settings;
  }

  public String getShare_token() {
    return share_token;
  }

  public String getStatus() {
    return status;
  }

  public int getUser_type() {
    return user_type;
  }

  public String getVip_end_date() {
    return vip_end_date;
  }

  public int getWxwork() {
    return wxwork;
  }

  public int getWxwork_re() {
    return wxwork_re;
  }

  /**
   * Boolean fields use the is prefix and keep the underscore that follows, so ac_pro becomes
   * isAc_pro.
   */
  public boolean isAc_pro() {
    return ac_pro;
  }

  public boolean isCac_status() {
    return cac_status;
  }

  public boolean isCqg_151_status() {
    return cqg_151_status;
  }

  public boolean isCqg_status() {
    return cqg_status;
  }

  public boolean isFs_agent_status() {
    return fs_agent_status;
  }

  public boolean isFs_status() {
    return fs_status;
  }

  public boolean isMail2020() {
    return mail2020;
  }

  public boolean isPer_status() {
    return per_status;
  }

  public boolean isPm_status() {
    return pm_status;
  }

  public boolean isPn_status() {
    return pn_status;
  }

  public boolean isPp_status() {
    return pp_status;
  }

  public boolean isPv_status() {
    return pv_status;
  }

  public boolean isShare_status() {
    return share_status;
  }

  public boolean isShare_status_new() {
    return share_status_new;
  }

  public boolean isXf_status() {
    return xf_status;
  }

  /**
   * Setters assign the argument directly with no range or null checks, so negative ints or null
   * strings are accepted and later read back unchanged.
   */
  public void setAgency_type(int agency_type) {
    this.agency_type = agency_type;
  }

  public void setAc_pro(boolean ac_pro) {
    this.ac_pro = ac_pro;
  }

  /**
   * Stores the given reference; passing null clears the nested activity data.
   */
  public void setCac_data(H5ActivityModel cac_data) {
    this.cac_data = cac_data;
  }

  public void setCac_status(boolean cac_status) {
    this.cac_status = cac_status;
  }

  public void setCheck_gift(int check_gift) {
    this.check_gift = check_gift;
  }

  public void setCompany_id(int company_id) {
    this.company_id = company_id;
  }

  public void setCompany_logo(String company_logo) {
    this.company_logo = company_logo;
  }

  public void setCompany_name(String company_name) {
    this.company_name = company_name;
  }

  public void setCqg_151_status(boolean cqg_151_status) {
    this.cqg_151_status = cqg_151_status;
  }

  public void setCqg_status(boolean cqg_status) {
    this.cqg_status = cqg_status;
  }

  public void setFs_agent_status(boolean fs_agent_status) {
    this.fs_agent_status = fs_agent_status;
  }

  public void setFs_status(boolean fs_status) {
    this.fs_status = fs_status;
  }

  public void setHas_expired(int has_expired) {
    this.has_expired = has_expired;
  }

  public void setHas_mobile(int has_mobile) {
    this.has_mobile = has_mobile;
  }

  public void setHas_wx(int has_wx) {
    this.has_wx = has_wx;
  }

  public void setHeadimgurl(String headimgurl) {
    this.headimgurl = headimgurl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIs_company(int is_company) {
    this.is_company = is_company;
  }

  public void setIs_manager(int is_manager) {
    this.is_manager = is_manager;
  }

  public void setIs_pro(int is_pro) {
    this.is_pro = is_pro;
  }

  public void setIs_vip(int is_vip) {
    this.is_vip = is_vip;
  }

  public void setMail2020(boolean mail2020) {
    this.mail2020 = mail2020;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setMobile_area(String mobile_area) {
    this.mobile_area = mobile_area;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setPer_status(boolean per_status) {
    this.per_status = per_status;
  }

  public void setPermanent_vip(int permanent_vip) {
    this.permanent_vip = permanent_vip;
  }

  public void setPm_status(boolean pm_status) {
    this.pm_status = pm_status;
  }

  public void setPn_status(boolean pn_status) {
    this.pn_status = pn_status;
  }

  public void setPp_status(boolean pp_status) {
    this.pp_status = pp_status;
  }

  public void setPv_status(boolean pv_status) {
    this.pv_status = pv_status;
  }

  public void setSession_id(String session_id) {
    this.session_id = session_id;
  }

  /**
   * Replaces the nested settings object; a null argument makes getSettings return null.
   */
  public void setSettings(UserSettingModel settings) {
    this.settings = settings;
  }

  public void setShare_status(boolean share_status) {
    this.share_status = share_status;
  }

  public void setShare_status_new(boolean share_status_new) {
    this.share_status_new = share_status_new;
  }

  public void setShare_token(String share_token) {
    this.share_token = share_token;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUser_type(int user_type) {
    this.user_type = user_type;
  }

  /**
   * Accepts any string, including an empty one, since the date is never interpreted here.
   */
  public void setVip_end_date(String vip_end_date) {
    this.vip_end_date = vip_end_date;
  }

  public void setWxwork(int wxwork) {
    this.wxwork = wxwork;
  }

  public void setWxwork_re(int wxwork_re) {
    this.wxwork_re = wxwork_re;
  }

  public void setXf_status(boolean xf_status) {
    this.xf_status = xf_status;
  }
}
