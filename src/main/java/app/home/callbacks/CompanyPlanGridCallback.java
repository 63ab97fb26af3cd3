/*
 * Copies company-plan counts from a network reply into the grid fragment's timeline. On code 200,
 * the reply's date buckets go into the first seven planned models in order, and the timeline
 * adapter is redrawn if it exists. Any other code shows the reply's message as a centered toast. A
 * missing body or a failed call changes nothing.
 */
package app.home.callbacks;

import app.util.CommonUtils;

import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.CompanyPlanModel;
import com.rallarex.todolist.model.CompanyPlanNumsModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyPlanGridCallback implements Callback<ResponseBean<CompanyPlanModel>> {
    public final HomeGridDragFragment fragment;
    public CompanyPlanGridCallback(HomeGridDragFragment fragment) { this.fragment = fragment; }
    @Override
    public void onResponse(Call<ResponseBean<CompanyPlanModel>> call, Response<ResponseBean<CompanyPlanModel>> response) {
        if (response.body() == null) return;
        if (response.body().getCode() == 200) {
            CompanyPlanNumsModel dates = response.body().getValues().getDates();
            // The slot order is fixed: index 0 takes the count before the window, indexes 1 to 5
            // take days one to five, and index 6 takes the count after. plannedModels must hold at
            // least seven entries or get throws.
            fragment.plannedModels.get(0).setCompanyPlanCount(dates.getBefore());
            fragment.plannedModels.get(1).setCompanyPlanCount(dates.getDay1());
            fragment.plannedModels.get(2).setCompanyPlanCount(dates.getDay2());
            fragment.plannedModels.get(3).setCompanyPlanCount(dates.getDay3());
            fragment.plannedModels.get(4).setCompanyPlanCount(dates.getDay4());
            fragment.plannedModels.get(5).setCompanyPlanCount(dates.getDay5());
            fragment.plannedModels.get(6).setCompanyPlanCount(dates.getAfter());
            if (fragment.timeLineAdapter != null) fragment.timeLineAdapter.notifyDataSetChanged();
        } else CommonUtils.showCenteredToast(response.body().getMessage());
    }
    @Override
    public void onFailure(Call<ResponseBean<CompanyPlanModel>> call, Throwable th) {}
}
