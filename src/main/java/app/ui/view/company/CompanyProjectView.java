/*
 * Screen contract for a company project: the project detail, pulled data, an empty state and a
 * count of items given as size.
 */
package app.ui.view.company;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CompanyProjectDetailModel;
import com.rallarex.todolist.model.PullDatasModel;

public interface CompanyProjectView extends BaseView {
    void showProjectDetail(CompanyProjectDetailModel companyProjectDetailModel);
    void showProjectDatas(PullDatasModel pullDatasModel);
    void showCompanyEmpty();
    void showCompanyCount(int size);
}
