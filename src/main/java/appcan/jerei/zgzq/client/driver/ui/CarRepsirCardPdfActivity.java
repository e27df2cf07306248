/*
 * Downloads a PDF from the URL in the "pdf" intent extra and shows it in a PDFView. onCreate binds
 * the view, relaxes the StrictMode VM policy, registers the activity, and calls init. init shows a
 * progress dialog and fetches the URL asynchronously with OkHttp. On success it reads the whole
 * body into memory and loads the bytes into the viewer on the UI thread. Failures and non-success
 * responses close the dialog and show a message, and a missing extra just closes the dialog.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.os.Bundle;
import android.os.StrictMode;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.ixsaro.base.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The page-change and load-complete callbacks are empty, and the load chain in init does not
 * register them.
 */
public class CarRepsirCardPdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_repsir_card_pdf);
        ButterKnife.inject(this);

        // Same policy swap as the repair card screen: an empty-builder policy is installed, and
        // detectFileUriExposure runs only after build().
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        MyApplication.activityList.add(this);

        init();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    public void init() {

        // The dialog is shown before the extra is read. Each branch below, including the
        // missing-URL one, closes it.
        showProgressDialog("加载中");
        String pdfUrl = this.getIntent().getStringExtra("pdf");


        if (pdfUrl != null) {

            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(pdfUrl)
                    .build();
            // enqueue returns at once and runs the callbacks on OkHttp's worker thread. That is
            // why the messages and the PDFView load are posted with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    closeProgressDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage("下载附件失败,请与管理员联系");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A 2xx status with a body is required. Any other status goes to the else
                    // branch, the same as a network failure.
                    if (response.isSuccessful() && response.body() != null) {
                        closeProgressDialog();
                        // bytes() buffers the entire file in memory and closes the body, so no
                        // separate close is needed on this path.
                        byte[] pdfBytes = response.body().bytes();
                        // The lambda captures pdfBytes, which is effectively final. Loading starts
                        // at the first page with swiping enabled.
                        runOnUiThread(() ->
                                pdfView.fromBytes(pdfBytes)
                                        .defaultPage(0)
                                        .enableSwipe(true)
                                        .load()
                        );
                    } else {
                        if (response.body() != null) {
                            // Closes the unread body of a failed response so the connection is
                            // released.
                            response.body().close();
                        }
                        closeProgressDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMessage("下载附件失败,请与管理员联系");
                            }
                        });
                    }
                }
            });


        } else {
            closeProgressDialog();
        }
    }

    /**
     * Reads and so consumes one byte. It returns true only when the stream is already at its end,
     * and any byte read is lost to later readers.
     */
    public boolean isEmpty(InputStream inputStream) throws IOException {

        if (inputStream.read() == -1)
            return true;
        else
            return false;
    }
}
