/*
 * Saves one boolean setting by sending its key and a "1" or "0" value through commitSettings. Both
 * callback methods are empty, so neither success nor failure produces any visible effect.
 */
package app.presenter;

import java.util.HashMap;

import app.base.BasePresenter;
import app.net.observer.ResultCallback;
import app.network.TodoApi;

public class SettingPresenter extends BasePresenter {

    public TodoApi api;

    public SettingPresenter(TodoApi api) {
        this.api = api;
    }

    public void saveSetting(String key, boolean isOpen) {
        HashMap<String, String> params = new HashMap<>();
        params.put("setting_key", key);
        // true is sent as "1" and false as "0".
        params.put("setting_value", isOpen ? "1" : "0");
        subscribe(api.commitSettings(params), new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
            }
        });
    }
}
