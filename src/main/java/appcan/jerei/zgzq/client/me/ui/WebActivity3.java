/*
 * Shows one fixed web page in a CustomActionWebView whose text-selection menu offers a single copy
 * action. Choosing that action puts the listener's second argument on the system clipboard.
 * onCreate configures the client, the action list, the JS link, zoom, JavaScript and DOM storage
 * before loading, so the page starts with all of them in place.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.view.ActionSelectListener;
import appcan.jerei.zgzq.client.me.view.CustomActionWebView;
import appcan.jerei.zgzq.client.me.view.CustomWebViewClient;

import com.zaltemex.constant.SystemConfig;

import java.util.ArrayList;
import java.util.List;

public class WebActivity3 extends AppCompatActivity {
    private CustomActionWebView webView;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web3);

      webView =   (CustomActionWebView) this.findViewById(R.id.webview);

        final List<String> longActionList = new ArrayList<>();
        // The list has only this copy label, so the selection menu shows just one action.
        longActionList.add("复制");
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setActionList(longActionList);
        webView.linkJSInterface();
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setActionSelectListener(new ActionSelectListener() {
            @Override
            public void onClick(String title, String url) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                //赋值
                clipboard.setText(url);
                Log.v("fuzhizsj",url);
            }
        });

         url = "http://mp.weixin.qq.com/s?__biz=MzAwODQ5MTA2NQ==&mid=402389923&idx=1&sn=3c89c329e7bf83ce8ff2364726ebd6a7#rd";
        Log.v("webzsj","1");
        // The fixed address starts with http, so no prefix is added here. Only a value without
        // that start, such as a bare path, would get SystemConfig's H5 base put in front.
        if (!url.startsWith("http")) {
            url = SystemConfig.getFullUrlFrontH5() + url;
        }
        webView.loadUrl(url);
    }
}
