/*
 * Shows an HTML description string in a WebView, whether the string arrives before or after the
 * view exists. setContent stores the string and loads it at once if the view is bound. lazyLoad
 * loads the stored string later, but only if it is non-empty, so an empty or null string leaves
 * the view as it is.
 */
package com.rallarex.todolist.ui.moment.fragment;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.todolist.R;

public class DescribeFragment extends BaseFragment {

    @BindView(R.id.mWebPlayContent)
    public WebView mWebPlayContent;

    public String content;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_describe_layout;
    }

    @Override
    public void lazyLoad() {
        if (!TextUtils.isEmpty(content)) {
            // Loads the string as UTF-8 HTML with no base URL, so relative links in it have no
            // base to resolve against.
            mWebPlayContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initView(View contentView) {
        WebSettings webSettings = mWebPlayContent.getSettings();
        // JavaScript is switched on for the loaded description HTML.
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(false);

        webSettings.setDisplayZoomControls(false);

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Scales text to 280 percent of its normal size.
        webSettings.setTextZoom(280);

    }

    public void setContent(String content) {
        this.content = content;
        if (mWebPlayContent != null) {
            mWebPlayContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

}
