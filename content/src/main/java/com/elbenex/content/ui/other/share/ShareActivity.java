/*
 * Shows a share sheet that sends a web page link to WeChat, either to a friend chat or to Moments.
 * Callers start it through openAction with a URL. initData creates the WeChat API client,
 * registers the app id and reads that URL from the intent extra. Clicks on the blank background or
 * the cancel button close the screen. The two share entries build a webpage message with a fixed
 * title, a fixed description and the launcher icon as thumbnail, then send it. shareToWx depends
 * on api and shareUrl, which initData sets.
 */
package com.elbenex.content.ui.other.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareActivity extends BaseMvpActivity {
    private IWXAPI api;
    private String shareUrl;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }
    @Override
    public int initLayoutResID() {
        return R.layout.activity_share;
    }
    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Null when the extra is absent, for example if the activity was started without
        // openAction.
        shareUrl=getIntent().getStringExtra("url");
    }
    @Override
    public void initView() {

    }
    @Override
    public void initLoad() {

    }

    /**
     * Packs the URL under the "url" key that initData reads back, so the two keys must stay equal.
     */
    public static void openAction(Context context, String url){
        Intent intent=new Intent(context,ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick({R.id.id_rl_root, R.id.id_btn_negative, R.id.id_ll_wechat, R.id.id_ll_wechat_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_root://按空白处，用于关闭界面
            // Falls through from the background case, so both ids close the screen the same way.
            case R.id.id_btn_negative://按取消键，用于关闭界面
                finish();
                break;
            case R.id.id_ll_wechat://微信好友
                shareToWx(0);
                break;
            case R.id.id_ll_wechat_circle://微信朋友圈
                shareToWx(1);
                break;
            default:
        }
    }

    private void shareToWx(int socialName) {
        WXWebpageObject webpageObject = new WXWebpageObject();  //创建网页对象
        webpageObject.webpageUrl = shareUrl; //链接
        WXMediaMessage webmsg = new WXMediaMessage(webpageObject);  //创建媒体消息
        webmsg.title = "网页标题";
        webmsg.description = "网页描述";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);  //图片
        webmsg.setThumbImage(thumb);
        SendMessageToWX.Req request = new SendMessageToWX.Req(); //创建请求对象
        request.transaction = buildTransaction("webpage"); //事务ID
        request.message = webmsg; //微信网页消息
        // 0 matches SendMessageToWX.Req.WXSceneSession (chat with a friend) and 1 matches
        // WXSceneTimeline (Moments), which is why onViewClicked passes 0 and 1.
        request.scene = socialName; //标识是朋友圈还是微信好友
        api.sendReq(request); //向微信API发送请求
    }

    private String buildTransaction(String str) {
        // Appends the current time in milliseconds to the prefix, so "webpage" becomes "webpage"
        // followed by the millisecond digits; a null prefix yields the digits alone.
        return (str == null) ? String.valueOf(System.currentTimeMillis()) : str + System.currentTimeMillis();
    }
}
