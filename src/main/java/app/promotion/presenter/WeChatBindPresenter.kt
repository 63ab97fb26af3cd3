package app.promotion.presenter

import android.content.Context
import app.network.TodoApi
import app.net.observer.ResultCallback
import app.promotion.view.MakeMoneyDetailView
import app.base.BasePresenter
import app.util.AppPrefs
import app.util.CommonUtils
import com.rallarex.todolist.params.PhoneParams
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts WeChat authorization for login or binds an already authorized WeChat account for sharing.
 * Both paths first create and register the WeChat API and stop with a toast if the app is missing.
 * The bind path reads a saved auth code from preferences and sends it on a background thread. It
 * then reports the outcome to the MakeMoneyDetailView.
 */
class WeChatBindPresenter(@JvmField val systemApi: TodoApi) : BasePresenter<MakeMoneyDetailView?>() {

    fun authWechat(context: Context, isLogin: Boolean) {

        val wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        // Without WeChat installed, no request is sent on either path.
        if (!wxApi.isWXAppInstalled) {
            CommonUtils.showCenteredToast("\u4f60\u7684\u8bbe\u5907\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u5148\u4e0b\u8f7d\u5fae\u4fe1")
        } else {

            // The login path only sends the SendAuth request; nothing here subscribes to its
            // result.
            if (isLogin) {
                val req = SendAuth.Req()
                // snsapi_userinfo is the WeChat scope that asks for the user's profile
                // information.
                req.scope = "snsapi_userinfo"
                req.state = "test_login"
                wxApi.sendReq(req)
            } else {

                val bindShareTask = Runnable {
                    val params = PhoneParams()
                    // The code must already be stored under "save_wx_auth"; if it is missing, an
                    // empty string is sent.
                    params.code = AppPrefs.defaultStore.getString("save_wx_auth", "")

                    val observable = systemApi.bindShareWx(params)
                    subscribe(observable, object : ResultCallback<Any?>() {
                        override fun showError(code: Int, message: String?) {
                            CommonUtils.showShortToast(message)
                            view?.onBindWxError()
                        }

                        override fun onSuccess(payload: Any?) {
                            val data = payload as List<Any?>?
                            view?.onBindWxSuccess()
                        }
                    })
                }

                // The bind request runs on a new thread, and the callbacks reach the view through
                // subscribe.
                Thread(bindShareTask).start()
            }
        }
    }


}
