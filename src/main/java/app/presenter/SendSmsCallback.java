/*
 * After a share request succeeds, builds an SMS invitation text and opens the system SMS composer
 * addressed to the shared phone number. The month, area code and mobile come from the SharedParams
 * captured at construction, along with the value string, and isMonth picks which string resource
 * is formatted. Success calls initData on the CourseShareView first and showCourseEmpty last;
 * failure calls initData and then toasts the message.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CourseShareView;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.SharedParams;
import app.ui.widget.AppHelper;

import java.util.List;

public class SendSmsCallback extends ResultCallback {

    public final SharedParams params;
    public final PhoneRechargePresenter presenter;
    public final String value;
    public final boolean isMonth;

    public SendSmsCallback(PhoneRechargePresenter presenter, boolean isMonth, SharedParams params, String value) {
        this.presenter = presenter;
        this.isMonth = isMonth;
        this.params = params;
        this.value = value;
    }

    @Override
    public void showError(int errorCode, String msg) {
        ((CourseShareView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        ((CourseShareView) presenter.view).initData();

        String smsContent = "";
        // A monthly share fills its resource with the month and the value twice; otherwise the
        // value alone fills the other resource.
        if (isMonth){
            smsContent = MyApplication.appContext.getString(R.string.sms_share_content2,
                    params.month, value, value);
        }else {
            smsContent = MyApplication.appContext.getString(R.string.sms_share_content1, value);
        }

        // The number is a plus sign, then the area code, then the mobile; for example, area 1 and
        // mobile 5550100 give +15550100.
        String phone = AppHelper.newStringBuilder("+").append(params.mobile_area).append(params.mobile).toString();
        //打开系统发短信界面
        Context context = MyApplication.appContext;
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        // The application context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        smsIntent.setData(Uri.parse("smsto:" + phone));
        // sms_body is the extra that SMS apps read to pre-fill the message text.
        smsIntent.putExtra("sms_body", smsContent);
        context.startActivity (smsIntent);
        ((CourseShareView) presenter.view).showCourseEmpty();
    }
}
