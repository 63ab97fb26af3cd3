/*
 * Kotlin no-argument callback whose invoke only calls openGallery on the held
 * CompanySettingActivity, so Kotlin code can open the gallery through a plain function value.
 */
package app.model.order;

import com.rallarex.todolist.ui.setting.CompanySettingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CompanySettingRefreshAction implements Function0<Unit> {

    public final CompanySettingActivity companySettingActivity;
    public CompanySettingRefreshAction(CompanySettingActivity companySettingActivity) {
        this.companySettingActivity = companySettingActivity;
    }

    @Override
    public Unit invoke() {
        companySettingActivity.openGallery();
        return null;
    }

}
