/*
 * Fills a shared calendar scheme map from the returned date strings and then shows it on a
 * PlannedTaskPresenter's view together with the refresh flag. On failure, a toast appears and the
 * map is shown unchanged.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.CompanySchemeDates;

import java.util.Map;

public class SchemeDatesCallback extends ResultCallback<CompanySchemeDates> {

    public final PlannedTaskPresenter presenter;

    public final Map schemeMap;

    public final boolean refresh;

    /**
     * The map is changed in place and keyed by each scheme's toString, so a scheme whose key is
     * already present replaces the old entry.
     */
    public SchemeDatesCallback(PlannedTaskPresenter presenter, Map schemeMap, boolean refresh) {
        this.presenter = presenter;
        this.schemeMap = schemeMap;
        this.refresh = refresh;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
        presenter.view.showTasksByDate(schemeMap, refresh);
    }

    @Override
    public void onSuccess(CompanySchemeDates result) {
        String msg = "公司数据：" + result;
        for (String date : result.getDates()) {
            // dates come as year-month-day
            String[] dataStr = date.split("-");
            // Strings with fewer than three dash-separated parts are skipped: "12-05" adds
            // nothing, and "1-2-3" gives year 1, month 2, day 3. A part that is not a number makes
            // parseInt throw NumberFormatException.
            if (dataStr.length < 3) continue;
            int year = Integer.parseInt(dataStr[0]);
            int month = Integer.parseInt(dataStr[1]);
            int day = Integer.parseInt(dataStr[2]);
            com.haibin.calendarview.Calendar scheme = presenter.createScheme(year, month, day, 0, "");
            schemeMap.put(scheme.toString(), scheme);
        }
        presenter.view.showTasksByDate(schemeMap, refresh);
    }

}
