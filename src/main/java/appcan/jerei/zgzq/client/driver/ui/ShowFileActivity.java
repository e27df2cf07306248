package appcan.jerei.zgzq.client.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.zaltemex.netowrk.HttpAsynTask;

/**
 * Shows the file at the "url" extra under the "title" extra: a PDF in the PDF screen, any other
 * file (an H5 manual, an image) in a WebView. A relative address is taken from the server.
 */
public class ShowFileActivity extends BaseActivity {
    TemplateTitleBar bar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_file);
        MyApplication.activityList.add(this);
        bar = (TemplateTitleBar) findViewById(R.id.bar);
        webView = (WebView) findViewById(R.id.webView);
        String title = getIntent().getStringExtra("title");
        bar.setTitleText(title == null ? "" : title);
        String url = getIntent().getStringExtra("url");
        if (url == null || url.trim().isEmpty()) {
            showMessage("文件地址为空");
            return;
        }
        url = HttpAsynTask.fullUrl(url.trim());
        if (url.toLowerCase().split("\\?")[0].endsWith(".pdf")) {
            Intent intent = new Intent(this, CarRepsirCardPdfActivity.class);
            intent.putExtra("pdf", url);
            startActivity(intent);
            finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
