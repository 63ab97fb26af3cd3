/*
 * Handles the list response of a request that clears failed jobs. On success it writes an empty
 * value over the user's stored failed-job entry in MMKV; errors do nothing.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.AppPrefs;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Resets the stored failed-job data of the current user on success.
 */
public class ClearJobFailCallback extends ResultCallback<List<Object>> {
    /**
     * The presenter argument is not stored, so this callback keeps no state.
     */
    public ClearJobFailCallback(DataPullPresenter dataPullPresenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
        if (AppPrefs.gson == null) {
            AppPrefs.gson = new Gson();
        }
        // The MMKV store is opened by the current user id, so only that user's entry is
        // overwritten.
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveJobFailData_job", "");
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
