/*
 * Extends BaseView with callbacks that receive an AudioPlayerModel and a PayOrderModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.model.PayOrderModel;

public interface AudioView extends BaseView {

    void showAudioQiniuInfo(AudioPlayerModel model);
    void showAudioPay(PayOrderModel model);

}
