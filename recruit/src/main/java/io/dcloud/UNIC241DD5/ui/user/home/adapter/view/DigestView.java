/*
 * Renders a DetailsModel's HTML details in a WebView row. setData chooses between full content
 * height and a 300dp preview with a buy or claim prompt and overlay. It then rewrites the HTML
 * with getNewContent, which sets image sizes and div widths to 100%, wraps the result with
 * getNewHtml, which adds a viewport meta and a style block, and loads it as UTF-8 text/html.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldalix.base.utils.DimenTransitionUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.user.DetailsModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pers.nchz.thatmvp.view.RvBaseView;

public class DigestView extends RvBaseView<DetailsModel> {

    WebView webView;
    TextView noBuy;
    View item_bg;

    @Override
    public void initView() {
        webView = getView(R.id.item_web);
        noBuy = getView(R.id.item_tv_no_buy);
        item_bg = getView(R.id.item_bg);
    }

    @Override
    public void setData(DetailsModel detailsModel) {
        // Content is shown whole when the buy state is 1 or the course type is 4. Otherwise the
        // height is capped at 300dp, the prompt and overlay appear, and a price of 0 picks the
        // claim wording over the purchase wording.
        if (detailsModel.getBuyState() == 1 || detailsModel.getCurseType() ==4) {
            webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            noBuy.setVisibility(View.GONE);
            item_bg.setVisibility(View.GONE);
        } else {
            webView.getLayoutParams().height = DimenTransitionUtil.dp2px(mActivity, 300);
            noBuy.setText(detailsModel.getPrice() == 0?"请领取后观看全文":"请购买后观看全文");
            noBuy.setVisibility(View.VISIBLE);
            item_bg.setVisibility(View.VISIBLE);
        }
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // getNewContent runs first, so the Jsoup pass sees only the raw details and never the head
        // and style that getNewHtml adds around them.
        webView.loadDataWithBaseURL(null, getNewHtml(getNewContent(detailsModel.getDetails())), "text/html", "UTF-8", null);
    }

    private String getNewHtml(String html) {
        //添加<head>信息，适应手机屏幕宽度
        StringBuilder newHtml = new StringBuilder();
        newHtml.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ")//防止页面操作的html
                .append("<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>")//防止图片大于屏幕或者html过大的问题
                .append("</head><body>")
                .append(html)
                .append("</body></html>");
        return newHtml.toString();
    }

    private String getNewContent(String content) {
        // Jsoup.parse wraps the fragment in a full html/head/body document, so the string returned
        // at the end is a complete document, which getNewHtml then places inside its own body.
        Document doc = Jsoup.parse(content);
        Elements imgs = doc.getElementsByTag("img");
        for (Element ele : imgs) {
            // Setting width 100% and height auto as attributes on every img matches the img CSS
            // rule that getNewHtml adds.
            ele.attr("width", "100%").attr("height", "auto");
        }
        Elements divs = doc.getElementsByTag("div");
        for (Element div : divs) {
            String attr = div.attr("style");
            // Only the first "width:" in the style is replaced, and the search also matches inside
            // longer names such as max-width. Example: for "color:red;width:500px;margin:0", left
            // is 10 and the ';' after it is at 21, so right is 22 and the result is
            // "color:red;width:100%;margin:0".
            int left = attr.indexOf("width:");
            int right = attr.indexOf(";", left)+1;
            // right is computed before this check. When left is -1, that value is simply discarded
            // and the div's style is left as it was.
            if (left == -1) continue;
            // the width declaration may be the last one without a trailing ';'
            if (right == 0) right = attr.length();
            div.attr("style", attr.substring(0, left) + "width:100%;" + attr.substring(right));
        }
        return doc.toString();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_textview;
    }
}
