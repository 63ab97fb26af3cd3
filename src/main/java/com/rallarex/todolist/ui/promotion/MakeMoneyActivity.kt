/*
 * Drives a promotion earnings screen: each onResume asks the presenter to load earnings data, and
 * the view callbacks below fill in the totals, the member-type list and one of three tip panels.
 * Tapping a member type builds PhoneParams and subscribes an agent-order request with a
 * PayOrderCallback, and showPayOrder turns the resulting PayOrderModel into a WeChat PayReq sent
 * through the API registered in initView2. The playbills list is shared state: showMakeMoney
 * stores it and the poster button reads it. All view lookups go through findViewCached, which
 * keeps each view found in a lazily created map.
 */
package com.rallarex.todolist.ui.promotion

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.di.component.AppComponentImpl
import app.promotion.MakeMoneyView
import app.promotion.presenter.MakeMoneyCallback
import app.promotion.presenter.MakeMoneyPresenter
import app.promotion.presenter.PayOrderCallback
import app.ui.dialog.DismissDialog
import app.ui.dialog.ThreeButtonDialog
import app.util.AppPrefs
import app.util.CommonUtils
import com.gyf.immersionbar.ImmersionBar
import com.rallarex.basisframe.base.RxBaseActivity
import com.rallarex.todolist.R
import com.rallarex.todolist.model.PayOrderModel
import com.rallarex.todolist.model.promotion.MakeMoneyData
import com.rallarex.todolist.params.PhoneParams
import com.rallarex.todolist.ui.setting.PosterActivity
import com.rallarex.todolist.ui.promotion.adapter.MemberTypesAdapter
import com.rallarex.todolist.widget.HomeTitleLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.Serializable

/**
 * Implements MakeMoneyView, so its show methods are the entry points the presenter can drive.
 */
class MakeMoneyActivity : RxBaseActivity<MakeMoneyPresenter>(), MakeMoneyView {

    /**
     * Shows a long toast and then closes the screen, so no partial data is left visible.
     */
    override fun showPageError() {
        Toast.makeText(this,"页面访问错误，请联系客服处理",Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Set in initView2; showPayOrder calls it with a safe call, so sending does nothing while it
     * is null.
     */
    var wxApi: IWXAPI? = null

    override fun initPresenter() {
        // Builds an app component whose appModule comes from AppComponentHolder, then hands its
        // apiService to the presenter.
        presenter = MakeMoneyPresenter((AppComponentImpl.builder().apply { appModule = AppComponentHolder.getComponent() }.build() as AppComponentImpl).component.apiService())
    }

    override fun showMakeMoney(makeMoneyData: MakeMoneyData) {
        // Kept for the poster button (ClickListener index 3), which does nothing until this has
        // run with a non-null list.
        playbills = makeMoneyData.playybills

        (findViewCached(R.id.name) as TextView).text = makeMoneyData.nickname
        (findViewCached(R.id.total_cash) as TextView).text = makeMoneyData.total_money
        (findViewCached(R.id.total_brokerage) as TextView).text = makeMoneyData.rebate_money_total
        (findViewCached(R.id.cashing) as TextView).text = makeMoneyData.quota_money
        (findViewCached(R.id.cashed) as TextView).text = makeMoneyData.cashed_money

        // The string is parsed with toInt and used as a drawable resource id; a non-numeric value
        // throws NumberFormatException, and a null value leaves the current image unchanged.
        makeMoneyData.agent_type_bg?.let {
            (findViewCached(R.id.level) as ImageView).setImageResource(it.toInt())
        }
        // The layout manager and adapter are replaced on every call, so each reload rebuilds the
        // list.
        val recycleView = findViewCached(R.id.member_type_list) as RecyclerView
        recycleView.layoutManager = LinearLayoutManager(this)

        // The click lambda turns the tapped item's agent_type into the string sent as
        // PhoneParams.type for the order request.
        recycleView.adapter = MemberTypesAdapter(makeMoneyData.agent_type) {
            val type = it.agent_type.toString()
            val makeMoneyPresenter = presenter
            // Loading is shown through the presenter's view, but the order request is subscribed
            // only when systemApi is non-null.
            makeMoneyPresenter.view?.showLoading()
            val params = PhoneParams()
            params.type = type
            makeMoneyPresenter.systemApi?.let { api ->
                makeMoneyPresenter.subscribe(api.createAgentOrder202303(params), PayOrderCallback(makeMoneyPresenter, params))
            }
        }.apply {
            // A null agent_types falls back to an empty list.
            setList(makeMoneyData.agent_types ?: arrayListOf())
        }

        (findViewCached(R.id.apply_take_cash) as TextView).visibility = if(makeMoneyData.can_tx == true) View.VISIBLE else View.GONE
    }

    /**
     * Shows only the year-tips panel and formats agentEndDay into its first line.
     */
    override fun showPayUrl(agentEndDay: String) {
        (findViewCached(R.id.normal_tips) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.vip_final_tips) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.vip_year_tips) as LinearLayout).visibility = View.VISIBLE

        val textView = findViewCached(R.id.vip_year_tips_1) as TextView
        textView.text = String.format(resources.getString(R.string.vip_year_tips_1), agentEndDay)
    }

    /**
     * Shows only the final-tips panel.
     */
    override fun showOrderNo(agentRate: String) {
        (findViewCached(R.id.vip_final_tips) as LinearLayout).visibility = View.VISIBLE
        (findViewCached(R.id.normal_tips) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.vip_year_tips) as LinearLayout).visibility = View.GONE

        val textView = findViewCached(R.id.vip_final_tips_1) as TextView
        // The percent sign is appended to agentRate before formatting. The three spans cover
        // characters 8 and 9 (end index 10 is exclusive) and make them 19dp, bold and coloured; a
        // formatted text shorter than 10 characters makes setSpan throw IndexOutOfBoundsException.
        val spannableString = SpannableString(String.format(resources.getString(R.string.vip_final_tips_1), agentRate + "%"))
        spannableString.setSpan(AbsoluteSizeSpan(19, true), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFCC000C")), 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    /**
     * Shows only the normal-tips panel and styles its two lines.
     */
    override fun showOrderStatus(agentRate: String) {
        (findViewCached(R.id.normal_tips) as LinearLayout).visibility = View.VISIBLE
        (findViewCached(R.id.vip_year_tips) as LinearLayout).visibility = View.GONE
        (findViewCached(R.id.vip_final_tips) as LinearLayout).visibility = View.GONE

//        normal_tips_1
        val spannable = SpannableString(String.format(resources.getString(R.string.commission_tate), agentRate)+"%")
        // Here the percent sign is added after formatting, and only the single character at index
        // 4 is enlarged and bolded.
        spannable.setSpan(AbsoluteSizeSpan(19, true), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(StyleSpan(Typeface.BOLD), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        (findViewCached(R.id.normal_tips_1) as TextView).text = spannable
//        normal_tips_2
        val string = SpannableString(resources.getString(R.string.normal_1))

        // This text is used unformatted, and characters 7 and 8 are styled.
        string.setSpan(AbsoluteSizeSpan(19, true), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(StyleSpan(Typeface.BOLD), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        (findViewCached(R.id.normal_tips_2) as TextView).text = string
    }

    /**
     * Copies the server's order fields onto a PayReq, and packageValue is the fixed value that the
     * WeChat app-pay request uses.
     */
    override fun showPayOrder(payOrderModel: PayOrderModel) {
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.appId = payOrderModel.appid
        req.partnerId = payOrderModel.mch_id
        req.prepayId = payOrderModel.prepay_id
        req.packageValue = "Sign=WXPay"
        req.nonceStr = payOrderModel.nonce_str
        req.timeStamp = payOrderModel.timestamp
        req.sign = payOrderModel.sign

        // Hands the request to the WeChat app; the payment result is not handled in this method.
        wxApi?.sendReq(req)
    }

    /**
     * Called by the base activity to set up the status bar, the WeChat API and every click
     * handler.
     */
    override fun initView2() {
        ImmersionBar.with(this).apply { statusBarDarkFont(true, 0.2f); statusBarColor(R.color.bg); init() }

        // Creates the API with signature checking off and registers the app id, so later sendReq
        // and share calls have a registered client.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        (findViewCached(R.id.title_layout) as HomeTitleLayout).setOnHomeTitleClickListener(object : HomeTitleLayout.DefaultHomeTitleClickListener() {
            override fun onLeftClicked() {
                finish()
            }
        })

        (findViewCached(R.id.apply_take_cash) as TextView).setOnClickListener(ClickListener(0, this))
        (findViewCached(R.id.income_list) as AppCompatTextView).setOnClickListener(ClickListener(1, this))
        (findViewCached(R.id.take_cash_list) as AppCompatTextView).setOnClickListener(ClickListener(2, this))
        (findViewCached(R.id.send_link) as AppCompatTextView).setOnClickListener {
            // The first button shares to a chat (timeline false) and the second to the timeline
            // (timeline true).
            ThreeButtonDialog(this).apply {
                setOnChooseItemClickListener(object : ThreeButtonDialog.ButtonListener {

                    override fun onFirstButton() {
                        shareToWechat(false)
                    }

                    override fun onSecondButton() {
                        shareToWechat(true)
                    }
                })
            }.show()
        }
        (findViewCached(R.id.send_poster) as AppCompatTextView).setOnClickListener(ClickListener(3, this))
        (findViewCached(R.id.rules) as ImageView).setOnClickListener(ClickListener(4, this))
    }

    /**
     * Decodes the launcher logo as the thumbnail and builds the link from the user's share token,
     * passing timeline through to CommonUtils.
     */
    fun shareToWechat(timeline: Boolean) {
        val bmp = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_logo)
        CommonUtils.shareWebpageToWeChat(this, "为你推荐一款超好用的清单神器——1TodoS",
                "专注事件计划，重塑时间管理，做时间效能管理的强者，高效率，慢生活",
                "http://share.example/web/#/agent?token=${AppPrefs.getUserShareToken()}", timeline, bmp)
    }

    /**
     * One listener class serves several buttons: index selects the action, and host is cast back
     * to MakeMoneyActivity. Indices 0 to 2 open cash and income screens, 3 opens the poster screen
     * and 4 shows the rules dialog; any other index does nothing.
     */
    private class ClickListener(private val index: Int, private val host: Any) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    (host as MakeMoneyActivity).startActivity(Intent(host, ApplyCashActivity::class.java))
                }
                1 -> {
                    (host as MakeMoneyActivity).startActivity(Intent(host, IncomeListActivity::class.java))
                }
                2 -> {
                    (host as MakeMoneyActivity).startActivity(Intent(host, CashListActivity::class.java))
                }

                3 -> {
                    (host as MakeMoneyActivity).playbills?.let {
                        val intent = Intent(host, PosterActivity::class.java)
                        intent.putExtra("imagePathList", it as Serializable)
                        host.startActivity(intent)
                    }
                }
                4 -> {
                    // The rules image opens a DismissDialog owned by this activity.
                    DismissDialog(host as MakeMoneyActivity).show()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_make_money
    }

    /**
     * Only delegates to the base class; setup happens in initView2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var playbills: List<String>? = null

    /**
     * Because the reload runs on every resume, returning from the cash or poster screens
     * re-requests myRebate through a MakeMoneyCallback.
     */
    override fun onResume() {
        super.onResume()

        // 每次跳转页面的时候，刷新UI
        val makeMoneyPresenter = presenter
        makeMoneyPresenter.view?.showLoading()
        makeMoneyPresenter.systemApi?.let {
            makeMoneyPresenter.subscribe(it.myRebate, MakeMoneyCallback(makeMoneyPresenter))
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map on first use and caches only non-null results, so a missing id is looked up
     * again each time; callers cast with as, so a null result fails at the cast.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache!![id] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
