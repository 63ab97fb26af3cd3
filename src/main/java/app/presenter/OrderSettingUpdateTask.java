/*
 * Saves the order setting for one listing when subscribed. It appends any stored custom setting to
 * the given builder, strips all whitespace, writes the result through the presenter's updateTool
 * and then emits the enabled flag.
 */
package app.presenter;

import android.text.TextUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OrderSettingUpdateTask implements ObservableOnSubscribe {

    public final TaskEditPresenter presenter;

    public final String listingId;

    public final StringBuilder settings;

    public final Boolean enabled;

    public OrderSettingUpdateTask(TaskEditPresenter presenter, String listingId, StringBuilder settings, Boolean enabled) {
        this.presenter = presenter;
        this.listingId = listingId;
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String listingId = this.listingId;
        StringBuilder settings = this.settings;
        Boolean enabled = this.enabled;
        String customSetting = presenter.selectTool.selectOrderSettingByListingId(listingId);
        // A stored setting is joined with a comma, and with none stored the builder is saved as
        // given. For example, builder "a, b" plus stored "c" gives "a, b,c", which is saved as
        // "a,b,c".
        if (!TextUtils.isEmpty(customSetting)) {
            settings.append(",").append(customSetting);
        }
        String result = settings.toString();
        // saved without any whitespace
        presenter.updateTool.updateOrderSetting(listingId, result.replaceAll("\\s*", ""));
        emitter.onNext(enabled);
    }

}
