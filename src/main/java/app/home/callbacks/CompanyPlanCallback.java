/*
 * Receives the reply to a company-plan request and copies its seven date-bucket counts into the
 * fragment's plannedModels, then redraws the timeline adapter. The counts are used only when the
 * body has code 200. Any other code shows the body's message as a centered toast. A null body
 * leaves the fragment as it was.
 */
package app.home.callbacks;

import app.util.CommonUtils;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.CompanyPlanModel;
import com.rallarex.todolist.model.CompanyPlanNumsModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for companyplan request.
 */
public class CompanyPlanCallback implements Callback<ResponseBean<CompanyPlanModel>> {
    public final HomeGridRecyclerFragment fragment;

    public CompanyPlanCallback(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBean<CompanyPlanModel>> call, Response<ResponseBean<CompanyPlanModel>> response) {
        if (response.body() != null) {
            // Any code other than 200 keeps the previous counts and only shows the message.
            if (response.body().getCode() == 200) {
                CompanyPlanNumsModel dates = response.body().getValues().getDates();
                            // Index 0 gets the count before the five days, indices 1 to 5 get day1
                            // to day5, and index 6 gets the count after. plannedModels must
                            // already hold at least seven items, or get throws
                            // IndexOutOfBoundsException.
                            fragment.plannedModels.get(0).setCompanyPlanCount(dates.getBefore());
                            fragment.plannedModels.get(1).setCompanyPlanCount(dates.getDay1());
                            fragment.plannedModels.get(2).setCompanyPlanCount(dates.getDay2());
                            fragment.plannedModels.get(3).setCompanyPlanCount(dates.getDay3());
                            fragment.plannedModels.get(4).setCompanyPlanCount(dates.getDay4());
                            fragment.plannedModels.get(5).setCompanyPlanCount(dates.getDay5());
                            fragment.plannedModels.get(6).setCompanyPlanCount(dates.getAfter());
                            // Without an adapter the new counts still sit in plannedModels.
                            if (fragment.timelineAdapter != null) {
                                fragment.timelineAdapter.notifyDataSetChanged();
                            }
                        } else {
                            CommonUtils.showCenteredToast(response.body().getMessage());
                        }
                    }
    }

    @Override
    public void onFailure(Call<ResponseBean<CompanyPlanModel>> call, Throwable t) {

    }
}
