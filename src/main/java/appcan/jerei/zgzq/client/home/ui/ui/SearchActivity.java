/*
 * Search screen: it shows the user's search history and recommended terms as tag clouds, a news
 * list switched by five radio tabs, and a text box with push-to-talk voice input. SearchPresenter
 * fetches history, recommendations and news, and the results come back through loadHistory,
 * loadRecommend and getNewInfomationList; CommPresenter sends tracking calls. Each way of starting
 * a search (the keyboard's search action, the cancel button, a tapped tag, or recognized speech)
 * ends in navigateToSearchResult, which opens SearchResultActivity with the keyword. Tags and
 * speech pass through the handler first so the text box is filled before navigating. Voice input
 * records a WAV file while the mic image is held, uploads it on release and reads the recognized
 * text from the reply.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.adapter.SearchNewsAdapter;
import appcan.jerei.zgzq.client.home.ui.entity.BdSearchItem;
import appcan.jerei.zgzq.client.home.ui.entity.FunModule;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ProductBean;
import appcan.jerei.zgzq.client.home.ui.entity.SearchResult;
import appcan.jerei.zgzq.client.home.ui.entity.SpeechToTextModel;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.presenter.SearchPresenter;
import appcan.jerei.zgzq.client.home.ui.view.CommView;
import appcan.jerei.zgzq.client.home.ui.view.SearchView;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivityLink;
import appcan.jerei.zgzq.client.utils.WavRecorder;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaltemex.cache.SharedPreferencesTool;
import com.zaltemex.constant.SystemConfig;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.FileUpload;
import com.melrevan.widget.NoScrollListview;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SearchActivity extends BaseActivity implements SearchView,CommView {

    private String TAG = "SearchActivity";
    /**
     * The list most recently delivered to getNewInfomationList; the item click handler indexes it
     * by list position.
     */
    List<NewInfomationEntity> infoList;
    /**
     * The history tag adapter, replaced on every loadHistory call.
     */
    TagAdapter<BdSearchItem> adapter;


    private SearchPresenter presenter;
    private CommPresenter commPresenter;

    /**
     * These view fields are filled by the view injector in onCreate; they are null before that and
     * again after a reset.
     */
    TagFlowLayout idFlowlayout;
    TagFlowLayout idFlowlayout2;
    ImageView delSearch;
    ImageView img_back;
    ImageView iv_refresh;
    EditText mTextView;
    RadioGroup radio_group;
    RadioButton radio_new;
    RadioButton radio_top;
    RadioButton radio_hot;
    RadioButton radio_star;
    RadioButton radio_live;
    NoScrollListview listview;
    FrameLayout speedFlay;
    ImageView speechImg;
    TextView speechTxt;
    ImageView speechLoadImg;
    TextView txt_wait;
    ImageView del_img;

    private WavRecorder wavRecorder;
    /**
     * Set once in initSpeech; every recording writes to this same file, overwriting the last one.
     */
    private String wavFilePath;
    /**
     * Holds the typed query at the moment a keyboard or button search is submitted.
     */
    String speechResult;
    protected boolean enableOffline = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With resize mode the window shrinks when the keyboard opens, so the search box and lists
        // above it stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_search);
        // Must run before any line below, since all of them use the injected views.
        ButterKnife.inject(this);

        presenter = new SearchPresenter(this);
        commPresenter=new CommPresenter(this);
        // History and recommendations are requested at once; their results arrive later through
        // loadHistory and loadRecommend.
        presenter.getSearchHistory();
        presenter.getSearchRecommend();

        initListView();

        // Needs presenter to exist already, because it loads the first news tab immediately.
        initRadio();
        mTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // the system applies its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mTextView.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    speechResult = mTextView.getText().toString();
                    // isBlank also rejects whitespace, so a query of three spaces shows the prompt
                    // and no search starts.
                    if (StringUtils.isBlank(speechResult)) {
                        showMessage("请输入查询内容");
                        // Returns true even for a blank query so the keyboard action counts as
                        // handled.
                        return true;
                    }
                    navigateToSearchResult(speechResult);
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
                // Shows the clear button only while there is text, and hides it again once the box
                // is emptied.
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

        // The watcher fires only on later edits, so the clear button's initial visibility is set
        // here once.
        if (TextUtils.isEmpty(mTextView.getText().toString())) {
            delSearch.setVisibility(View.GONE);
        } else {
            delSearch.setVisibility(View.VISIBLE);
        }
        initSpeech();
    }

    //按住录音及动画
    private void initSpeech() {
        // Uses the app's own external music folder and creates it if it is missing.
        File sampleDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }
        // A fixed file name, so each new recording replaces the previous one on disk.
        wavFilePath = new File(sampleDir, "recording.wav").getAbsolutePath();
        // The animation drawable is set as the background here so the touch handler can later cast
        // getBackground() to AnimationDrawable.
        speechLoadImg.setBackgroundResource(R.drawable.voice_animation);
        //触摸事件
        speechImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The permission check runs on every touch event; when it fails, returning false
                // leaves the touch unconsumed and nothing is recorded.
                if (!new AuthorityCheck(SearchActivity.this).record_audio())
                    return false;

                final AnimationDrawable frameAnimation = (AnimationDrawable) speechLoadImg.getBackground();
                // Not one-shot, so the frames loop for as long as the finger stays down.
                frameAnimation.setOneShot(false);

                switch (event.getAction()) {
                    // Pressing starts recording, shows the overlay and starts the animation; the
                    // isRunning check avoids restarting one already playing.
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        speedFlay.setVisibility(View.VISIBLE);
                        speechTxt.setText("松开结束");
                        if (!frameAnimation.isRunning()) {
                            frameAnimation.start();  //帧动画开始
                        }
                        break;
                    // Release and cancel are handled alike: recording stops (which uploads the
                    // file), the label resets and the overlay hides.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopRecording();
                        speechTxt.setText("按住说话");
                        if (frameAnimation.isRunning()) {
                            frameAnimation.stop();   //帧动画停止
                        }
                        speedFlay.setVisibility(View.GONE);

                        break;
                }
                // Consuming the event is what makes the view receive the matching ACTION_UP or
                // ACTION_CANCEL for this gesture.
                return true;

            }

        });
    }


    /**
     * Checks audio and storage permission again; if either is missing, no recorder is created, so
     * a later stopRecording does nothing.
     */
    public void startRecording() {
        if (!new AuthorityCheck(SearchActivity.this).record_audio())
            return;

        if (!new AuthorityCheck(SearchActivity.this).cunchu())
            return;
        wavRecorder = new WavRecorder(wavFilePath);
        // start reports failure instead of throwing; on failure the user is told to search by text
        // instead.
        boolean isSuccess = wavRecorder.start();
        if (isSuccess) {
            JRLogUtils.d(TAG, "开始录音");
        } else {
            JRLogUtils.d(TAG, "录音初始化失败");
            Toast.makeText(this, "语音搜索功能不可用，请使用文字搜索", Toast.LENGTH_SHORT).show();
        }
    }

    public void stopRecording() {
        // The isRecording guard turns a second release or a failed start into a no-op, so an
        // upload only follows a recording that really ran.
        if (wavRecorder != null && wavRecorder.isRecording()) {
            wavRecorder.stop();
            JRLogUtils.d(TAG, "录音已保存至：" + wavFilePath);
            uploadFile(new File(wavFilePath));
        }
    }

    private void uploadFile(File file) {
        // The upload address is built from the configured base URL plus a fixed path.
        FileUpload fileUpload = new FileUpload(SystemConfig.getFullUrl() + "DIFY-API/chat/uploadFile");
        HashMap<String, String> params = new HashMap<>();
        SharedPreferencesTool sp = SharedPreferencesTool.newInstance();
        // The user id comes from shared preferences under the key "myId" and is sent with the
        // audio.
        params.put("user", sp.getStringData("myId"));
        params.put("operFlag", "2");
        fileUpload.uploadAudioFile(file, new FileUpload.FileUploadListener() {
            @Override
            public void fileUploadProgress(int currentsize) {
                JRLogUtils.d(TAG, "fileUploadProgress：" + currentsize);
            }

            @Override
            public void uploadFileSuccess(String result) {
                JRLogUtils.d(TAG, "uploadFileSuccess：" + result);
                // The server can answer with a specific plain-text failure message instead of
                // JSON; that exact string shows a "try later" toast and nothing is parsed.
                if("调用第三方接口失败".equals(result)){
                    Toast.makeText(SearchActivity.this, "语音搜索太火爆了，请稍后再试!", Toast.LENGTH_LONG).show();
                }else {
                    Gson gson = new Gson();
                    SpeechToTextModel speechToTextModel = null;
                    // A malformed reply is only logged here, so it ends in the busy toast below
                    // instead of a crash.
                    try {
                        speechToTextModel= gson.fromJson(result,SpeechToTextModel.class);
                    } catch (JsonParseException e) {
                        JRLogUtils.d(TAG, "uploadFileSuccess parse error：" + e.getMessage());
                    }
                    // Each level may be missing; any null along the chain shows the busy toast and
                    // stops.
                    if (speechToTextModel == null || speechToTextModel.getDataX() == null
                            || speechToTextModel.getDataX().getVoiceStr() == null) {
                        Toast.makeText(SearchActivity.this, "系统繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String voiceStr=speechToTextModel.getDataX().getVoiceStr();
                    // Goes through the same handler message that tag taps use, so recognized
                    // speech fills the box and searches just as a tapped tag does.
                    Message message = Message.obtain();
                    message.what = 8;
                    message.arg1 = 8;
                    message.obj = voiceStr;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void uploadFileFail(String errInfo) {
                JRLogUtils.d(TAG, "uploadFileFail：" + errInfo);
                Toast.makeText(SearchActivity.this, "系统繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
            }

        }, params,null);
    }




    private void initListView() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (infoList != null && infoList.size() > 0) {
                    // Sends the tracking calls for the tapped item before opening it.
                    commPresenter.submsgdian(getResources().getString(R.string.rediantoushi),infoList.get(position).getId()+"",null);
                    commPresenter.saveVoteLog("readNotice");
                    commPresenter.totalNewsInfo(infoList.get(position).getInfoId());
                    // Type 1 opens the in-app news detail page by infoId; any other type opens the
                    // item's external link in a separate web screen titled for latest news.
                    if (infoList.get(position).getType() == 1) {
                        Intent intent = new Intent(SearchActivity.this, WebActivity2.class);
                        intent.putExtra("url", UrlH5.H5news_detail + infoList.get(position).getInfoId());
                        startActivity(intent);
                    } else {
                        //外链

                        Intent intent = new Intent(SearchActivity.this, WebActivityLink.class);
                        intent.putExtra("url", infoList.get(position).getVideo_url());
                        intent.putExtra("title","最新资讯");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initRadio() {
        // The first tab is checked before the listener is attached, so this check triggers no
        // load; tab 0 is loaded explicitly on the next line.
        radio_new.setChecked(true);
        presenter.getNewInfomationList(0);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab passes a fixed index, from 0 for the first tab to 4 for the last, to
                // the presenter; an unknown id loads nothing.
                switch (checkedId) {
                    case R.id.radio_new:
                        presenter.getNewInfomationList(0);
                        break;
                    case R.id.radio_top:
                        presenter.getNewInfomationList(1);
                        break;
                    case R.id.radio_hot:
                        presenter.getNewInfomationList(2);
                        break;
                    case R.id.radio_star:
                        presenter.getNewInfomationList(3);
                        break;
                    case R.id.radio_live:
                        presenter.getNewInfomationList(4);
                        break;
                }
            }
        });
    }

    /**
     * The target of every debounced click listener set up by the view injector; it dispatches on
     * the clicked view's id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:
                presenter.getSearchRecommend();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.del_search:
                // Clearing the text fires the text watcher, which hides the clear button.
                mTextView.setText("");
                break;
            case R.id.cancelbtn:
                speechResult = mTextView.getText().toString();
                if (StringUtils.isBlank(speechResult)) {
                    showMessage("请输入查询内容");
                    return;
                }
                navigateToSearchResult(speechResult);
                break;
            case R.id.del_img:
                // The delete icon is swapped for a disabled waiting label until delHistorySucc
                // swaps them back.
                del_img.setVisibility(View.GONE);
                txt_wait.setVisibility(View.VISIBLE);
                txt_wait.setEnabled(false);
                presenter.delSearchHistory();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded every time the screen returns to the foreground.
        presenter.getSearchHistory();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void loadHistory(final List<BdSearchItem> list) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // A new adapter is built on each call; the tag click below reads from the same list, so a
        // tag's position matches its entry.
        adapter = new TagAdapter<BdSearchItem>(list) {
            @Override
            public View getView(FlowLayout parent, int position, BdSearchItem search) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_item_tv,
                        parent, false);
                tv.setText(search.getSearch_content());
                return tv;
            }
        };
        idFlowlayout.setAdapter(adapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BdSearchItem s = list.get(position);
                Message message = Message.obtain();
                message.what = 8;
                message.arg1 = 8;
                message.obj = s.getSearch_content();
                // Sent to the handler instead of searching directly, so the text box shows the
                // chosen term before navigation.
                handler.sendMessage(message);
                return false;
            }
        });
    }

    @Override
    public void loadRecommend(final List<BdSearchItem> list) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<BdSearchItem> recommendAdapter = new TagAdapter<BdSearchItem>(list) {
            @Override
            public View getView(FlowLayout parent, int position, BdSearchItem search) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_recommend_item_tv,
                        parent, false);
                // Recommendation tags read the recommendation text field, whereas history tags
                // read the search content field.
                tv.setText(search.getRecommed_content());
                return tv;
            }
        };

        idFlowlayout2.setAdapter(recommendAdapter);
        idFlowlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BdSearchItem search = list.get(position);
                Message message = Message.obtain();
                message.what = 8;
                message.arg1 = 8;
                message.obj = search.getRecommed_content();
                handler.sendMessage(message);

                return false;
            }
        });
    }

    @Override
    public void loadFunModule(List<FunModule> list) {

    }

    @Override
    public void delHistorySucc(String result) {
        // Restores the delete icon, hides the waiting label and shows an empty history by loading
        // an empty list.
        del_img.setVisibility(View.VISIBLE);
        txt_wait.setVisibility(View.GONE);
        loadHistory(new ArrayList<BdSearchItem>());
    }

    /**
     * Created while the activity is being built, so it is tied to that thread's looper and its
     * messages run on the UI thread even when they were sent from an upload callback.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what equal to 8 are handled, which is the value all three senders
            // use.
            if (msg.what == 8) {
                // Every ideographic full stop is removed, so recognized speech that ends with one
                // is searched without it.
                String content=msg.obj.toString().replace("。","");
                // Filling the box also fires the text watcher, which makes the clear button
                // visible.
                mTextView.setText(content);
                navigateToSearchResult(content);
            }
        }
    };

    @Override
    public void getProductSearch(ProductBean vo) {

    }

    @Override
    public void loadSearchResult(SearchResult result) {

    }

    @Override
    public void getNewInfomationList(int c, List<NewInfomationEntity> list) {
        // The list is stored before the adapter is set so item clicks index the same data the
        // adapter shows.
        infoList = list;
        SearchNewsAdapter adapter = new SearchNewsAdapter(this, c, list);
        // Logs the whole list as JSON each time a tab loads.
        JRLogUtils.d(TAG, "getNewInfomationList :" + new Gson().toJson(list));
        listview.setAdapter(adapter);
    }
    /**
     * Passes on the vin, currentCar and car extras from this activity's own intent; any extra that
     * is absent is forwarded as null.
     */
    private void navigateToSearchResult(String keyword) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("vin",getIntent().getStringExtra("vin"));
        intent.putExtra("currentCar",getIntent().getSerializableExtra("currentCar"));
        intent.putExtra("car",getIntent().getStringExtra("car"));
        intent.putExtra("speechResult", keyword);
        startActivity(intent);

        // The tracking call is sent after the results screen has been started.
        commPresenter.submsgdian(getString(R.string.chick_search),null,null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
