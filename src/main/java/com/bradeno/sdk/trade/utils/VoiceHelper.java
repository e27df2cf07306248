/*
 * Wraps the iFlytek speech SDK for two jobs: reading text aloud, and turning a spoken route such
 * as "A到B" into start and end areas for a goods search. One shared instance holds the synthesizer,
 * the recognizer, the callbacks and the dialog views, so each new call replaces the state the
 * previous one left. For voice search, startVoiceFindGoods configures the recognizer, loads
 * keyword and location arrays from resources and shows a listening dialog. recognizerListener then
 * collects partial text; on the last result it splits the sentence, matches keywords, resolves
 * each side to province, city and district through getAreaInfo and the AddressConvertUtils maps,
 * and reports through VoiceFindGoodsCallback. recycle destroys both SDK objects once the caller is
 * done.
 */
package com.bradeno.sdk.trade.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.bradeno.baselib.utils.AddressConvertUtils;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DFA;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.baselib.utils.JsonParser;
import com.bradeno.baselib.utils.StringTools;
import com.bradeno.sdk.trade.model.entity.AreaInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 语音工具类
 */
public class VoiceHelper {
    /**
     * Activity from the latest startVoiceFindGoods call; it is used to build the dialog, run code
     * on the UI thread and convert dp to pixels.
     */
    private Activity context;
    /**
     * getAreaInfo returns this in place of a side of the sentence that is empty, for example the
     * start when only "到上海" was spoken; it is never null after startVoiceFindGoods.
     */
    private AreaInfo defaultCurAddress;
    /**
     * Kept across calls: passing a null callback to startVoiceFindGoods keeps the previous one.
     */
    private VoiceFindGoodsCallback mIVoiceFindGoodsCallback;
    /**
     * Set only when textToVoicePlay receives a callback; synthesizerListener calls it on
     * completion.
     */
    private TextToVoiceCallback mITextToVoiceCallback;

    private SpeechSynthesizer speechSynthesizer;
    private SpeechRecognizer speechRecognizer;
    /**
     * Starts empty so that the first startVoiceFindGoods loads it from the "location_key" array;
     * later calls reuse the loaded list.
     */
    private List<String> keyWordList = new ArrayList<>();
    /**
     * Collects the text of partial recognition results until the last one arrives; it is cleared
     * before each listening session.
     */
    private StringBuilder resultBuffer = new StringBuilder();
    /**
     * getAreaInfo reads each entry as comma-separated fields with province at index 0, city at 1
     * and district at 2. The array is replaced by the "location" resource array on every
     * startVoiceFindGoods, so the preset size does not limit it.
     */
    private String[] locationArray = new String[3167];
    private Dialog voiceDialog;
    private ImageView ivVoiceImg;
    private ImageView ivErrorImg;
    private LinearLayout llSearch;
    private LinearLayout llError;
    private ProgressBar pbVoice;
    private TextView tvMessage;
    private TextView vErrorTips2;

    private VoiceHelper() {

    }

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialization guarantees that happens once, even across threads.
     */
    private static class InstanceHolder {
        private static VoiceHelper instance = new VoiceHelper();
    }

    public static VoiceHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 语音合成
     *
     * @param context 上下文对象
     * @param text    文本
     */
    public void textToVoicePlay(Context context, String text) {
        textToVoicePlay(context, text, null);
    }

    /**
     * 语音合成
     *
     * @param context                      上下文对象
     * @param text                         文本
     * @param iTextToVoiceCallback 合成回调
     */
    public void textToVoicePlay(Context context, String text, TextToVoiceCallback iTextToVoiceCallback) {
        // 初始化合成对象
        SpeechUtility.createUtility(context, "appid=" + context.getString(EUExUtil.getResStringID("app_id")));
        // A new synthesizer is created on each call and stored in the field that recycle later
        // destroys.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(context, null);
        // 设置发音人
        speechSynthesizer.setParameter("voice_name", "xiaoyan");
        // 设置语速
        speechSynthesizer.setParameter("speed", "50");
        // 设置音量
        speechSynthesizer.setParameter("volume", "50");
        // 设置音调
        speechSynthesizer.setParameter("pitch", "50");
        // The shared listener is attached only when a callback is given, because its onCompleted
        // calls the stored callback; without one, the text plays with no completion report.
        if (iTextToVoiceCallback != null) {
            mITextToVoiceCallback = iTextToVoiceCallback;
            speechSynthesizer.startSpeaking(text, synthesizerListener);
        } else {
            speechSynthesizer.startSpeaking(text, null);
        }

    }

    /**
     * 注销销毁
     */
    public void recycle() {
        // Each SDK object is destroyed only if it was created, so calling this before any speech
        // use does nothing.
        if (speechSynthesizer != null) {
            speechSynthesizer.destroy();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }


    /**
     * 智能查找货源-语音
     *
     * @param defaultCurAddress        地址
     */
    public void startVoiceFindGoods(Activity context, AreaInfo defaultCurAddress, VoiceFindGoodsCallback iVoiceFindGoodsCallback) {
        this.context = context;
        // A null address becomes an empty AreaInfo, so getAreaInfo always has a fallback object.
        if (defaultCurAddress != null) {
            this.defaultCurAddress = defaultCurAddress;
        } else {
            this.defaultCurAddress = new AreaInfo();
        }
        if (iVoiceFindGoodsCallback != null) {
            mIVoiceFindGoodsCallback = iVoiceFindGoodsCallback;
        }

        SpeechUtility.createUtility(context, "appid=" + context.getString(EUExUtil.getResStringID("app_id")));
        speechRecognizer = SpeechRecognizer.createRecognizer(context, mInitListener);
        // 设置参数
        // 设置语言
        speechRecognizer.setParameter("language", "zh_cn");
        // 设置口音为普通话
        speechRecognizer.setParameter("accent", "mandarin");
        // 设置检测的前端点
        speechRecognizer.setParameter("vad_bos", "4000");
        // 设置检测的后端点
        speechRecognizer.setParameter("vad_eos", "1000");
        // 如果为1 表示有标点符号
        speechRecognizer.setParameter("asr_ptt", "1");

        if (keyWordList == null || keyWordList.isEmpty()) {
            keyWordList = Arrays.asList(context.getResources().getStringArray(EUExUtil.getResArrayID("location_key")));
        }
        locationArray = context.getResources().getStringArray(EUExUtil.getResArrayID("location"));

        SpeechUtility.getUtility().checkServiceInstalled();

        // Clears text from an earlier session so that this session's results are not appended to
        // it.
        resultBuffer.setLength(0);
        // A nonzero return code means listening did not start; the caller gets the code in the
        // message, and no dialog is shown.
        int ret = speechRecognizer.startListening(recognizerListener);
        if (ret != 0) {
            if (mIVoiceFindGoodsCallback != null) {
                mIVoiceFindGoodsCallback.onVoiceError("语音听写失败,错误码：" + ret);
            }
        } else if (context != null && !context.isFinishing()) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showVoiceDialog();
                }
            });
        }
    }

    /**
     * Builds a fresh dialog for each session and rebinds the view fields, so the views
     * recognizerListener updates belong to the latest session's dialog.
     */
    private void showVoiceDialog() {
        AppUtil.vibrate(context, 100);
        voiceDialog = new Dialog(context, EUExUtil.getResStyleID("voiceDialogStyle"));
        LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("dialog_voice"), null);
        voiceDialog.setContentView(ll);
        llSearch = (LinearLayout) ll.findViewById(EUExUtil.getResIdID("ll_search"));
        llError = (LinearLayout) ll.findViewById(EUExUtil.getResIdID("ll_error"));
        ivVoiceImg = (ImageView) ll.findViewById(EUExUtil.getResIdID("iv_voice_img"));
        ivErrorImg = (ImageView) ll.findViewById(EUExUtil.getResIdID("iv_error_img"));
        pbVoice = (ProgressBar) ll.findViewById(EUExUtil.getResIdID("pb_voice"));
        tvMessage = (TextView) ll.findViewById(EUExUtil.getResIdID("tv_message"));
        vErrorTips2 = (TextView) ll.findViewById(EUExUtil.getResIdID("tv_message2"));
        // The error panel starts hidden, so the dialog opens on the listening panel.
        llError.setVisibility(View.GONE);

        Window window = voiceDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // A fixed 243 dp square, converted to pixels for the current screen density.
        attributes.width = DensityUtils.dip2px(context, 243);
        attributes.height = DensityUtils.dip2px(context, 243);
        window.setAttributes(attributes);

        voiceDialog.show();

    }

    @Deprecated
    private void searchVoice() {
        // Returns early unless a dialog and a recognizer exist from an earlier
        // startVoiceFindGoods.
        if (llSearch == null || llError == null || speechRecognizer == null) {
            return;
        }
        llSearch.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        speechRecognizer.startListening(recognizerListener);
    }

    @Deprecated
    private void destroyVoice() {
        // Uses the same guard, then closes the dialog and stops, cancels and destroys the
        // recognizer, in that order.
        if (llSearch == null || llError == null || speechRecognizer == null) {
            return;
        }
        voiceDialog.dismiss();
        speechRecognizer.stopListening();
        speechRecognizer.cancel();
        speechRecognizer.destroy();
    }



    /**
     * 语音合成监听
     */
    private SynthesizerListener synthesizerListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            //开始播放
        }

        @Override
        public void onSpeakPaused() {
            //暂停播放
        }

        @Override
        public void onSpeakResumed() {
            //继续播放

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度(已合成音频百分比progress，已合成字符索引区域begPos-endPos，附加包)

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度，百分比percent，在文本中的位置 begPos-endPos
        }

        @Override
        public void onCompleted(SpeechError error) {
            // 合成成功时error可能为null
            if (error == null || error.getErrorCode() == 0) {

                mITextToVoiceCallback.onSpeakCompleted();

            } else {

                mITextToVoiceCallback.onSpeakError(error.toString());
            }
        }

        @Override
        public void onEvent(int eventType, int extra1, int extra2, Bundle obj) {

        }
    };


    /**
     * Speech recognition listener.
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            // Once the speaker stops, the listening panel is hidden and the other panel is shown
            // until a result or an error closes the dialog.
            llSearch.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(SpeechError error) {
            // Only errors that carry a description update the panels. Every error closes the
            // dialog and is reported to the caller.
            if (error != null && !TextUtils.isEmpty(error.getErrorDescription())) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMessage.getLayoutParams();
                // Sets a 10 dp top margin, converted to pixels, before the message text is
                // changed.
                layoutParams.topMargin = DensityUtils.dip2px(context, 10);
                tvMessage.setLayoutParams(layoutParams);
                tvMessage.setText("抱歉，我没听清");
                ivErrorImg.setImageResource(EUExUtil.getResDrawableID("voice_ic_error"));
                pbVoice.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
                vErrorTips2.setVisibility(View.VISIBLE);
            }
            if (voiceDialog.isShowing()) {
                voiceDialog.dismiss();
            }
            if (mIVoiceFindGoodsCallback != null) {
                mIVoiceFindGoodsCallback.onVoiceError("抱歉，我没听清");
            }
        }

        @Override
        public void onEvent(int eventType, int extra1, int extra2, Bundle msg) {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Partial results are collected, and the whole sentence is parsed once the last
            // result arrives, which also closes the dialog.
            resultBuffer.append(JsonParser.parseIatResult(results.getResultString()));
            if (!isLast) {
                return;
            }
            if (voiceDialog.isShowing()) {
                voiceDialog.dismiss();
            }
            String resultText = resultBuffer.toString();
            //  语音转成文字
            if ("".equals(resultText) || (!"".equals(resultText) && resultText.length() < 2)) {
                return;
            }
            try {
                String startText = "";
                // 没有分隔词时整句作为目的地
                String endText = resultText;
                // Separators are tried in the order 到, 去, 往, and only the first two pieces are
                // kept: "北京到上海" gives start "北京" and end "上海", and "到上海" gives an empty start.
                if (resultText.split("到").length > 1) {
                    startText = resultText.split("到")[0];
                    endText = resultText.split("到")[1];
                } else if (resultText.split("去").length > 1) {
                    startText = resultText.split("去")[0];
                    endText = resultText.split("去")[1];
                } else if (resultText.split("往").length > 1) {
                    startText = resultText.split("往")[0];
                    endText = resultText.split("往")[1];
                }
                // The keyword tree is rebuilt from keyWordList for every final result, and each
                // side is replaced by what searchKeyword returns for it.
                DFA dfaTree = new DFA();

                try {
                    dfaTree.createKeywordTree(keyWordList);
                    startText = dfaTree.searchKeyword(startText);
                    endText = dfaTree.searchKeyword(endText);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    if (mIVoiceFindGoodsCallback != null) {
                        mIVoiceFindGoodsCallback.onVoiceError("很抱歉没有查找到你所说的目的地，请用普通话重新说一遍！");
                    }

                }
                if ("".equals(endText)) {
                    if (mIVoiceFindGoodsCallback != null) {
                        mIVoiceFindGoodsCallback.onVoiceError("很抱歉没有查找到你所说的目的地，请用普通话重新说一遍！");
                    }
                } else {
                    // An empty start text resolves to the default current address inside
                    // getAreaInfo.
                    AreaInfo startAreaInfo = getAreaInfo(startText);
                    AreaInfo endAreaInfo = getAreaInfo(endText);
                    String startTextOrigin = startAreaInfo.toString();
                    String endTextOrigin = endAreaInfo.toString();

                    if (!TextUtils.isEmpty(startTextOrigin)) {
                        startTextOrigin = StringTools.checkZXS(startTextOrigin);
                    }
                    if (!TextUtils.isEmpty(endTextOrigin)) {
                        endTextOrigin = StringTools.checkZXS(endTextOrigin);
                    }

                    // The string form of each AreaInfo is split on "-". One, two or three pieces
                    // fill province, city and district in that order, while more than three pieces
                    // leave all three empty.
                    String[] startTextArray = startTextOrigin.split("-");
                    String[] endTextArray = endTextOrigin.split("-");

                    String province1 = "";
                    String city1 = "";
                    String district1 = "";
                    String province2 = "";
                    String city2 = "";
                    String district2 = "";
                    if (startTextArray != null && startTextArray.length > 0) {
                        if (startTextArray.length == 1) {
                            province1 = startTextArray[0];
                        } else if (startTextArray.length == 2) {
                            province1 = startTextArray[0];
                            city1 = startTextArray[1];
                        } else if (startTextArray.length == 3) {
                            province1 = startTextArray[0];
                            city1 = startTextArray[1];
                            district1 = startTextArray[2];
                        }
                    }
                    if (endTextArray != null && endTextArray.length > 0) {
                        if (endTextArray.length == 1) {
                            province2 = endTextArray[0];
                        } else if (endTextArray.length == 2) {
                            province2 = endTextArray[0];
                            city2 = endTextArray[1];
                        } else if (endTextArray.length == 3) {
                            province2 = endTextArray[0];
                            city2 = endTextArray[1];
                            district2 = endTextArray[2];
                        }
                    }
                    // "全国" means no province filter, so it becomes empty.
                    if ("全国".equals(province1)) {
                        province1 = "";
                    }
                    if ("全国".equals(province2)) {
                        province2 = "";
                    }
                    if (!TextUtils.isEmpty(province1)) {
                        // Drops the 省 and 市 characters before the map lookup, e.g. "广东省" becomes
                        // "广东".
                        province1 = province1.replace("省", "").replace("市", "");
                    }
                    if (!TextUtils.isEmpty(province2)) {
                        province2 = province2.replace("省", "").replace("市", "");
                    }

                    // Each part is replaced by its mapped value only when the map holds a
                    // non-empty one. A missing key gives null, which TextUtils.isEmpty treats as
                    // empty, so the original text stays.
                    String province1Text = AddressConvertUtils.PROVINCE_MAP.get(province1);
                    String city1Text = AddressConvertUtils.CITY_MAP.get(city1);
                    String district1Text = AddressConvertUtils.DISTRICT_MAP.get(district1);

                    String province2Text = AddressConvertUtils.PROVINCE_MAP.get(province2);
                    String city2Text = AddressConvertUtils.CITY_MAP.get(city2);
                    String district2Text = AddressConvertUtils.DISTRICT_MAP.get(district2);

                    province1 = TextUtils.isEmpty(province1Text) ? province1 : province1Text;
                    city1 = TextUtils.isEmpty(city1Text) ? city1 : city1Text;
                    district1 = TextUtils.isEmpty(district1Text) ? district1 : district1Text;

                    province2 = TextUtils.isEmpty(province2Text) ? province2 : province2Text;
                    city2 = TextUtils.isEmpty(city2Text) ? city2 : city2Text;
                    district2 = TextUtils.isEmpty(district2Text) ? district2 : district2Text;


                    AreaInfo startAreaInfoResult = new AreaInfo();
                    startAreaInfoResult.setProvince(province1);
                    startAreaInfoResult.setCity(city1);
                    startAreaInfoResult.setDistrict(district1);
                    AreaInfo endAreaInfoResult = new AreaInfo();
                    endAreaInfoResult.setProvince(province2);
                    endAreaInfoResult.setCity(city2);
                    endAreaInfoResult.setDistrict(district2);
                    callBackSearchGoods(startAreaInfoResult, endAreaInfoResult);
                }

            } catch (Exception e) {
                // Any other runtime failure while parsing, such as an index out of range, ends
                // with a generic request to repeat.
                e.printStackTrace();
                if (mIVoiceFindGoodsCallback != null) {
                    mIVoiceFindGoodsCallback.onVoiceError("请用普通话重新说一遍！");
                }

            }


        }

        @Override
        public void onVolumeChanged(int volume) {
            // The thresholds pick the level icon: below 3 shows loading1, exactly 3 shows
            // loading2, 4 to 9 show loading3, and 10 or more shows loading0; for example, volume 5
            // shows loading3.
            if (volume < 3) {
                ivVoiceImg.setImageResource(EUExUtil.getResDrawableID("voice_ic_loading1"));
            } else if (volume < 4) {
                ivVoiceImg.setImageResource(EUExUtil.getResDrawableID("voice_ic_loading2"));
            } else if (volume < 6) {
                ivVoiceImg.setImageResource(EUExUtil.getResDrawableID("voice_ic_loading3"));
            } else if (volume < 10) {
                ivVoiceImg.setImageResource(EUExUtil.getResDrawableID("voice_ic_loading3"));
            } else {
                ivVoiceImg.setImageResource(EUExUtil.getResDrawableID("voice_ic_loading0"));
            }

        }
    };

    /**
     * 语音识别初始化
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A nonzero code means the recognizer failed to initialise; it is reported only if a
            // callback is set.
            if (code != 0) {
                if (mIVoiceFindGoodsCallback != null) {
                    mIVoiceFindGoodsCallback.onVoiceError("语音初始化失败!");
                }
            }
        }

    };

    /**
     * 将输入的地址转化成province,city,district
     *
     * @param text 输入的地址
     *
     * @return province,city,district
     */
    private AreaInfo getAreaInfo(String text) {
        // Branches on how many ":"-separated parts the text has and searches locationArray. If no
        // entry matches, the result stays an empty AreaInfo.
        AreaInfo areaInfo = new AreaInfo();
        if ("".equals(text)) {
            // An empty text returns the stored default address object itself, not a copy.
            areaInfo = defaultCurAddress;
        } else if (text.split(":").length > 2) {
            List<String> provinceList = new ArrayList<>();
            for (int i = 0; i < locationArray.length; i++) {
                if (locationArray[i].contains(text.split(":")[2])) {
                    provinceList.add(locationArray[i]);
                }
            }
            for (int j = 0; j < provinceList.size(); j++) {
                if (provinceList.get(j).contains(text.split(":")[1])) {
                    areaInfo.setDistrict(provinceList.get(j).split(",")[2]);
                    areaInfo.setCity(provinceList.get(j).split(",")[1]);
                    areaInfo.setProvince(provinceList.get(j).split(",")[0]);
                }
            }
        } else if (text.split(":").length <= 1) {
            for (int i = 0; i < locationArray.length; i++) {
                if (locationArray[i].contains(text.split(":")[0])) {
                    if (locationArray[i].split(",").length > 2) {
                        areaInfo.setDistrict(locationArray[i].split(",")[2]);
                        areaInfo.setCity(locationArray[i].split(",")[1]);
                    } else if (locationArray[i].split(",").length > 1) {

                        areaInfo.setCity(locationArray[i].split(",")[1]);
                    }
                    areaInfo.setProvince(locationArray[i].split(",")[0]);
                    break;
                }
            }
        } else {
            // Exactly two parts: the search takes entries containing part 1. If an entry has a
            // district and its city field contains part 0, all three are set, for example "广州:天河"
            // against "广东省,广州市,天河区". Otherwise, if its city field contains part 1, only city and
            // province are set. If neither holds, the search goes on to the next entry.
            for (int j = 0; j < locationArray.length; j++) {
                if (locationArray[j].contains(text.split(":")[1])) {
                    if (locationArray[j].split(",").length > 2 && (locationArray[j].split(",")[1].contains(text.split(":")[0]))) {
                        areaInfo.setDistrict(locationArray[j].split(",")[2]);
                        areaInfo.setCity(locationArray[j].split(",")[1]);
                        areaInfo.setProvince(locationArray[j].split(",")[0]);
                        break;
                    } else if (locationArray[j].split(",")[1].contains(text.split(":")[1])) {
                        areaInfo.setCity(locationArray[j].split(",")[1]);
                        areaInfo.setProvince(locationArray[j].split(",")[0]);
                        break;
                    }
                }
            }
        }
        return areaInfo;
    }

    /**
     * 智能查找货源-语音 回调
     */
    public interface VoiceFindGoodsCallback {
        /**
         * Receives the resolved start and end areas; any of their parts may be empty strings.
         */
        void onGoodsSearched(AreaInfo startAreaInfo, AreaInfo endAreaInfo);

        /**
         * Receives a message ready to show to the user.
         */
        void onVoiceError(String error);
    }

    /**
     * 文字转换成语音 回调
     */
    public interface TextToVoiceCallback {
        void onSpeakCompleted();

        void onSpeakError(String error);
    }

    /**
     * Does nothing when no callback was ever registered.
     */
    private void callBackSearchGoods(AreaInfo startAreaInfo, AreaInfo endAreaInfo) {
        if (mIVoiceFindGoodsCallback != null) {
            mIVoiceFindGoodsCallback.onGoodsSearched(startAreaInfo, endAreaInfo);
        }
    }
}
