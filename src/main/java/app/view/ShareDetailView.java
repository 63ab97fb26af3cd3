/*
 * Adds share screen callbacks to the VipPayView contract: the share detail, hiding the share
 * loader, a calendar list, and a QR code shown with a showTip flag.
 */
package app.view;

import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.ShareDetailModel;
import com.rallarex.todolist.model.SharedQrCodeModel;

import java.util.List;

public interface ShareDetailView extends VipPayView {
    void showShareDetail(ShareDetailModel shareDetailModel);
    void hideShareLoading();
    void showCalendarList(List<CalendarProModel.CalsBean> calendar);

    void showShareQrCode(SharedQrCodeModel courseQrCodeModel, boolean showTip);
}
