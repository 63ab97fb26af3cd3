/*
 * Extends VipPayView with one more callback that receives a SharedQrCodeModel.
 */
package app.view;

import com.rallarex.todolist.model.SharedQrCodeModel;

public interface VipShareView extends VipPayView {

    void showVipShareQr(SharedQrCodeModel model);

}
