/*
 * Runs a place search on each text change in the location picker. With a network and a non-empty
 * keyword, it sets the presenter's Retrofit base URL from inChina and rebuilds the Retrofit
 * instance. It builds a search path with the URL-encoded keyword and fetches it on the io
 * scheduler. Results go to an AddressObserver on the main thread. An empty keyword puts the
 * adapter in history mode showing historyPois; without a network nothing happens.
 */
package app.ui.listener;

import android.net.Uri;
import android.text.TextUtils;

import com.rallarex.todolist.ui.home.SelectLocationActivity;

import app.presenter.AddressObserver;
import app.presenter.RetrofitProvider;
import app.util.AppUtils;
import app.ui.widget.AppHelper;
import app.network.TodoApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectLocationSearchWatcher extends BaseTextWatcher {
    public final SelectLocationActivity activity;

    public SelectLocationSearchWatcher(SelectLocationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // app.ui.listener.BaseTextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        if (AppUtils.isNetworkAvailable(this.activity)) {
            if (!TextUtils.isEmpty(keyword)) {
                boolean inChina = activity.inChina;
                // Outside China the city is the literal "global"; only the China path reads it.
                String city = inChina ? activity.city : "global";
                RetrofitProvider presenter = activity.presenter;
                // AMap inside China, Google Places elsewhere
                if (inChina) {
                    presenter.builder.baseUrl("https://restapi.amap.com/v3/");
                } else {
                    presenter.builder.baseUrl("https://maps.googleapis.com/maps/api/");
                }
                // The base URL is changed on the presenter's shared builder, so Retrofit is
                // rebuilt on every search to pick up the current one.
                presenter.retrofit = presenter.builder.build();
                String path = inChina
                        ? "place/text?keywords=" + Uri.encode(keyword) + "&city=" + city
                        + "&output=json&offset=20&page=1&key=YOUR_AMAP_KEY&extensions=all"
                        : AppHelper.appendThreeStrings(new StringBuilder(), "place/findplacefromtext/json?key=YOUR_GOOGLE_MAPS_KEY&input=",
                        Uri.encode(keyword), "&inputtype=textquery&fields=formatted_address%2Cname%2Cgeometry");
                presenter.retrofit.create(TodoApi.class).fetchAddressByUrl(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AddressObserver(presenter, inChina));
                return;
            }
            if (activity.adapter != null) {
                activity.setHistoryMode(true);
                this.activity.adapter.setList(this.activity.historyPois);
            }
        }
    }
}
