/*
 * A search screen that accepts a typed or spoken query and shows tappable history and
 * recommendation tags. Every path ends by opening BdSpeechResultActivity with the query, and it
 * forwards the incoming intent's vin, currentCar and car extras. The presenter fills the two tag
 * layouts through the loadHistory and loadRecommend callbacks. Recognizer events reach the shared
 * handler, whose what-8 messages carry final text. Tag taps post the same what-8 message, so both
 * paths share one launch routine. Holding the microphone image records, releasing it stops, and
 * onDestroy releases the recognizer.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechResult;
import appcan.jerei.zgzq.client.home.ui.presenter.BdSearchPresenter;
import appcan.jerei.zgzq.client.home.ui.view.BdSearchView;

import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BdSpeechSearchActivity extends BaseActivity implements BdSearchView {


    /**
     * These ten fields are filled by the generated view injector, so they stay package-visible
     * rather than private.
     */
    TagFlowLayout idFlowlayout;
    TagFlowLayout idFlowlayout2;
    ImageView speechImg;
    TextView speechTxt;
    ImageView speechLoadImg;
    ImageView delSearch;
    ImageView img_back;
    ImageView iv_refresh;
    FrameLayout speedFlay;
    EditText mTextView;

    private BdSearchPresenter presenter;
    /**
     * Holds only the history adapter; loadRecommend uses a local adapter of its own.
     */
    TagAdapter<BdSearchItem> adapter;
    protected MyRecognizer myRecognizer;
    // 是否启用离线识别
    protected boolean enableOffline = false;
    /**
     * The last typed query, read from mTextView when the search key or cancelbtn is pressed.
     */
    String speechResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_bdspeech_search);
        // Must follow setContentView so the views exist, and precede every use of the bound fields
        // below.
        ButterKnife.inject(this);
        presenter = new BdSearchPresenter(this);
        presenter.getBdSearchHistory();
        presenter.getBdSearchRecommend();
        // 初始化语音识别器
        MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
        // An existing recognizer is released before it is replaced, so two instances never hold
        // the microphone.
        if (myRecognizer == null) {
            myRecognizer = new MyRecognizer(this, listener);
        } else {
            myRecognizer.release();
            myRecognizer = new MyRecognizer(this, listener);
        }
        showSoftInputFromWindow(this, mTextView);
        // Sets the animation as the background, which lets the cast to AnimationDrawable in the
        // touch listener succeed.
        speechLoadImg.setBackgroundResource(R.drawable.voice_animation);
        speechImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checks the record permission on every touch event. If it is denied, false is
                // returned, so the touch is not consumed and no recording starts.
                AuthorityCheck check = new AuthorityCheck(BdSpeechSearchActivity.this);
                if (check.record_audio()) {
                    AnimationDrawable voiceAnimation;
                    voiceAnimation = (AnimationDrawable) speechLoadImg.getBackground();
                    voiceAnimation.setOneShot(false);
                    // ACTION_DOWN starts recognition and the looping animation. ACTION_CANCEL is
                    // handled like ACTION_UP, so a gesture taken over by a parent still stops
                    // recording.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            start();
                            speedFlay.setVisibility(View.VISIBLE);
                            speechTxt.setText("松开结束");
                            if (!voiceAnimation.isRunning()) {
                                voiceAnimation.start();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            stop();
                            speechTxt.setText("按住说话");
                            if (voiceAnimation.isRunning()) {
                                voiceAnimation.stop();
                            }
                            speedFlay.setVisibility(View.GONE);
                            break;
                    }
                    // Consuming the down event is what makes this view receive the matching up or
                    // cancel event.
                    return true;
                }
                return false;
            }
        });
        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    speechResult = mTextView.getText().toString();
                    // isBlank also rejects whitespace-only input such as "  ", so only real text
                    // reaches the result screen.
                    if (StringUtils.isBlank(speechResult)) {
                        showMessage("请输入查询内容");
                    } else {
                        Intent intent = new Intent(BdSpeechSearchActivity.this, BdSpeechResultActivity.class);
                        intent.putExtra("vin", getIntent().getStringExtra("vin"));
                        intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                        intent.putExtra("car", getIntent().getStringExtra("car"));
                        intent.putExtra("speechResult", speechResult);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
        mTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while there is text. Clearing through del_search
                // fires this again and hides the button.
                if (TextUtils.isEmpty(mTextView.getText().toString())) {
                    delSearch.setVisibility(View.GONE);
                } else {
                    delSearch.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Sets the clear button's state for the initial text, since the watcher fires only on
        // later changes.
        if (TextUtils.isEmpty(mTextView.getText().toString())) {
            delSearch.setVisibility(View.GONE);
        } else {
            delSearch.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 8) {
                // Chinese full stops are removed before searching, so a result such as "abc。" is
                // searched as "abc".
                mTextView.setText(msg.obj.toString().replace("。", ""));
                Intent intent = new Intent(BdSpeechSearchActivity.this, BdSpeechResultActivity.class);
                intent.putExtra("vin", getIntent().getStringExtra("vin"));
                intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                intent.putExtra("car", getIntent().getStringExtra("car"));
                intent.putExtra("speechResult", mTextView.getText().toString());
                startActivity(intent);

            }
            // Runs for every message, including those other than 8, and reads msg.obj on each one.
            Log.v("zsjceshi==", msg.what + "--" + msg.obj.toString());
        }
    };

    /**
     * Single click target for the five views wired by the injector, dispatched on view id.
     */
    public void onClic(View view) {
        switch (view.getId()) {
            case R.id.del_img:
                // On success the presenter calls delHistorySucc, which empties the history tags.
                presenter.delBdSearchHistory();
                break;
            case R.id.cancelbtn:
                // Uses the same blank check and extras as the keyboard search action.
                speechResult = mTextView.getText().toString();
                if (StringUtils.isBlank(speechResult)) {
                    showMessage("请输入查询内容");
                } else {
                    Intent intent = new Intent(this, BdSpeechResultActivity.class);
                    intent.putExtra("vin", getIntent().getStringExtra("vin"));
                    intent.putExtra("currentCar", getIntent().getSerializableExtra("currentCar"));
                    intent.putExtra("car", getIntent().getStringExtra("car"));
                    intent.putExtra("speechResult", speechResult);
                    startActivity(intent);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_refresh:
                presenter.getBdSearchRecommend();
                break;
            case R.id.del_search:
                // Setting empty text fires the text watcher, which hides del_search.
                mTextView.setText("");
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history whenever the screen returns to the foreground. With the call in
        // onCreate, the first display loads it twice.
        presenter.getBdSearchHistory();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Collects the permissions from the list that are not yet granted and requests them together
     * with request code 123. When all are granted, no request is made.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.

            }
        }
        // Sized to the list so toArray fills this array instead of allocating a new one.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    public void loadFunModule(List<FunModule> menuList) {

    }

    @Override
    public void loadHistory(final List<BdSearchItem> list) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        adapter = new TagAdapter<BdSearchItem>(list) {
            @Override
            public View getView(FlowLayout parent, int position, BdSearchItem str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_item_tv, parent, false);
                tv.setText(str.getSearch_content());
                return tv;
            }
        };
        idFlowlayout.setAdapter(adapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the list captured for this adapter, so a tap always matches the
                // displayed tag.
                BdSearchItem item = list.get(position);
                Message msg = Message.obtain();
                msg.what = 8;
                msg.arg1 = 8;
                msg.obj = item.getSearch_content();
                // Reuses the recognition path: the tag's text is written into mTextView and the
                // result screen opens. Returning false leaves the tap unconsumed.
                handler.sendMessage(msg);
                return false;
            }
        });
    }

    @Override
    public void loadRecommend(final List<BdSearchItem> list) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // A local adapter that shadows the field, so the field keeps pointing at the history
        // adapter.
        TagAdapter adapter = new TagAdapter<BdSearchItem>(list) {
            @Override
            public View getView(FlowLayout parent, int position, BdSearchItem str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_item_tv, parent, false);
                tv.setText(str.getRecommed_content());
                return tv;
            }
        };
        idFlowlayout2.setAdapter(adapter);
        idFlowlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BdSearchItem item = list.get(position);
                Message msg = Message.obtain();
                msg.what = 8;
                msg.arg1 = 8;
                // Recommendation tags carry getRecommed_content and go through the same what-8
                // launch as history tags.
                msg.obj = item.getRecommed_content();
                handler.sendMessage(msg);
                return false;
            }
        });
    }

    @Override
    public void loadBdSearchResult(SpeechResult result) {

    }

    @Override
    public void delHistorySucc(String msg) {
        // An empty list redraws the history layout with no tags.
        loadHistory(new ArrayList<BdSearchItem>());
    }

    /**
     * Makes the field focusable and focused, and asks the window to keep the soft keyboard
     * visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 开始识别
     */
    protected void start() {
        // Every value is passed as a string, including the booleans.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("accept-audio-data", "false");
        params.put("disable-punctuation", "false");
        params.put("accept-audio-volume", "true");
        params.put("pid", "1537");
        // 自动检测常规错误
        (new AutoCheck(getApplicationContext(), new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        Log.v("AutoCheckMessage", autoCheck.obtainErrorMessage());
                    }
                }
            }
        }, enableOffline)).checkAsr(params);

        // Starts listening with these parameters; results come back through the listener to
        // handler.
        myRecognizer.start(params);
    }

    /**
     * 停止识别
     */

    protected void stop() {
        // Called on finger release.
        myRecognizer.stop();
    }

    /**
     * 取消识别
     */

    protected void cancel() {
        myRecognizer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer before the activity is torn down.
        myRecognizer.release();
        super.onDestroy();
    }

}
