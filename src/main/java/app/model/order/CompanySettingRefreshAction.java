package app.model.order;

import com.rallarex.todolist.ui.setting.CompanySettingActivity;

public class CompanySettingRefreshAction implements q.r.b.a_2<q.m_2> {

    public final CompanySettingActivity companySettingActivity;
    public CompanySettingRefreshAction(CompanySettingActivity companySettingActivity) {
        this.companySettingActivity = companySettingActivity;
    }

    /**
     * No-argument callback. It opens the gallery on the company settings screen and returns null
     * as its result.
     */
    @Override
    public Object invoke() {
        companySettingActivity.openGallery();
        return null;
    }

}
