/*
 * Feeds the list fragment's offsets from the company-plan reply. On code 200 it stores two values
 * derived from the date buckets and asks the fragment to resync its adapter. Otherwise it toasts
 * the reply's message. A missing body or a failed call is ignored.
 */
package app.home.callbacks;

import app.util.CommonUtils;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.CompanyPlanModel;
import com.rallarex.todolist.model.CompanyPlanNumsModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyPlanListCallback implements Callback<ResponseBean<CompanyPlanModel>> {
    public final HomeListFragment fragment;
    public CompanyPlanListCallback(HomeListFragment fragment) { this.fragment = fragment; }
    @Override
    public void onResponse(Call<ResponseBean<CompanyPlanModel>> call, Response<ResponseBean<CompanyPlanModel>> response) {
        if (response.body() == null) return;
        if (response.body().getCode() == 200) {
            CompanyPlanNumsModel dates = response.body().getValues().getDates();
            // topOffset sums the after bucket and days one to five, leaving out the before bucket,
            // which goes to extraOffset alone. For example, with before 2, each of days one to
            // five at 1 and after 3, topOffset is 8 and extraOffset is 2.
            fragment.topOffset = dates.getAfter() + dates.getDay1() + dates.getDay2() + dates.getDay3() + dates.getDay4() + dates.getDay5();
            fragment.extraOffset = dates.getBefore();
            fragment.syncAdapterState();
        } else CommonUtils.showCenteredToast(response.body().getMessage());
    }
    @Override
    public void onFailure(Call<ResponseBean<CompanyPlanModel>> call, Throwable th) {}
}
