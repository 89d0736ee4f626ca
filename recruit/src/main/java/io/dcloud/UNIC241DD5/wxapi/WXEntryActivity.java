/*
 * Receives results that the WeChat SDK delivers to this activity and hands them to the
 * OtherLoginPayUtils singleton. onCreate and onNewIntent both pass the incoming intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. onResp turns the response's error code
 * into a code-and-message pair, stores it, then finishes the activity.
 */
package io.dcloud.UNIC241DD5.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_pay);

        // The api field is created before handleIntent runs. onNewIntent reuses it, and since that
        // only fires on an existing instance, the field is already set by then.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If handling the intent throws, the trace is printed and onResp never runs, so the
        // activity stays open showing the pay layout.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent keeps getIntent in step with the latest delivery when this activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // On success, the response is read as a login authorization response, and its code
                // is forwarded together with ERR_OK.
                String code = ((SendAuth.Resp) resp).code;
                OtherLoginPayUtils.getInstance().setCode(BaseResp.ErrCode.ERR_OK, code);

                break;
            // Failures forward a short Chinese message meaning user cancelled, user denied or
            // other, in place of a code, under the same errCode.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                OtherLoginPayUtils.getInstance().setCode(BaseResp.ErrCode.ERR_USER_CANCEL, "用户取消");

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                OtherLoginPayUtils.getInstance().setCode(BaseResp.ErrCode.ERR_AUTH_DENIED, "用户拒绝");

                break;
            default:
                OtherLoginPayUtils.getInstance().setCode(resp.errCode, "其他");

                break;
        }
        // This runs after every branch, so the activity closes once the result has been forwarded.
        finish();
    }
}
