/*
 * Robolectric tests drive the search screen and the search-results screen against the Backend
 * rule, which records the request sent to each path constant and lets a test set the answer for a
 * path before that request goes out. The search-screen tests build SearchActivity and wait for its
 * history and recommendation requests. They then type, tap tags or press and release the mic, and
 * read the started screen through next(). The results tests start SearchResultActivity through
 * results(), wait for the result request and then the product request, and click the section radio
 * buttons to switch which panels are visible. A test that needs a different answer calls
 * backend.reply before the screen loads or before the action that sends the request again.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;

import com.zhy.view.flowlayout.TagFlowLayout;

/** Search — history, recommendations, typing, voice, results by section, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static final String HISTORY = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchHistoryList";
    static final String RECOMMEND = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchCommendList";
    static final String DEL_HISTORY = "ZHZQ-FRONT-SHOW/wcm/search/delVoiceSearchHistoryList";
    static final String RESULT = "ZHZQ-FRONT-SHOW/wcm/search/voiceSearchListV2";
    static final String PRODUCTS = "ZHZQ-MALL-BASE/app-api/product/spu/page";
    static final String VOICE = "DIFY-API/chat/uploadFile";
    /**
     * A success answer in which every section list is empty, including both circle lists. Tests
     * build variants from it by replacing exact substrings, so changing its spacing or key order
     * would leave those replacements matching nothing.
     */
    static final String EMPTY = "{\"code\":200,\"msg\":\"成功\",\"data\":{\"notice\":[],\"topic\":[],\"car_bible\":[],"
            + "\"activity\":[],\"circle\":{\"post\":[],\"topic\":[]}}}";

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs the tasks queued on the main looper, so work posted by a click has finished before the
     * test asserts on it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent and joins its class name and its speechResult extra with a
     * space, so one equality checks both target and keyword. Returns null when nothing was
     * started, which lets assertNull show that no navigation happened; each call removes the
     * intent it returns.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName() + " " + i.getStringExtra("speechResult");
    }

    /**
     * Builds a touch event at (5, 5) with the current uptime as both down and event time, and
     * sends it through the view's normal dispatch so the mic's touch handling sees it. A DOWN
     * followed at once by an UP is a press of zero length.
     */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }

    @Test
    public void historyRecommendTypedAndVoiceQueries() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The screen asks for history and recommendations as it is created; both requests must be
        // answered before the flow layouts are read.
        assertTrue(backend.await(HISTORY) && backend.await(RECOMMEND));
        TagFlowLayout history = search.findViewById(R.id.id_flowlayout);
        // The default history answer yields two tags.
        assertEquals(2, history.getChildCount());
        EditText box = search.findViewById(R.id.mTextView);
        shadowOf(search).setCurrentFocus(box);   // the box is focused while one types
        // Input of only spaces counts as empty: the prompt toast appears and no screen is started.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
        assertNull(next(search));

        ((TagFlowLayout) search.findViewById(R.id.id_flowlayout2)).getChildAt(0).performClick();
        // Tapping the first recommendation tag posts its navigation, so the looper must run before
        // next() can see the results screen.
        idle();
        assertEquals(SearchResultActivity.class.getName() + " 机油", next(search));
        box.setText("牵引车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchResultActivity.class.getName() + " 牵引车", next(search));

        // Clearing history sends the delete request and leaves the history layout with no tags.
        search.findViewById(R.id.del_img).performClick();
        assertTrue(backend.await(DEL_HISTORY));
        assertEquals(0, history.getChildCount());

        // Voice: the recording goes to the speech service; the stand-in's busy answer gives the code's message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first attempt uses the default voice answer, and the screen turns that answer into
        // the busy message. idleUntil keeps running the looper, and assertTrue fails if the toast
        // never appears.
        View mic = search.findViewById(R.id.speechImg);
        touch(mic, MotionEvent.ACTION_DOWN);
        touch(mic, MotionEvent.ACTION_UP);
        assertTrue(backend.await(VOICE));
        assertTrue(Backend.idleUntil(() -> "语音搜索太火爆了，请稍后再试!".equals(ShadowToast.getTextOfLatestToast())));
        // The new voice text ends with a Chinese full stop; the screen drops it, so the box shows
        // the bare word and the search starts with that word.
        backend.reply(VOICE, "{\"code\":200,\"data\":{\"voiceStr\":\"轮胎。\"}}");
        touch(mic, MotionEvent.ACTION_DOWN);
        touch(mic, MotionEvent.ACTION_UP);
        assertTrue(Backend.idleUntil(() -> "轮胎".equals(box.getText().toString())));
        assertEquals(SearchResultActivity.class.getName() + " 轮胎", next(search));
    }

    @Test
    public void aVoiceAnswerWithoutTextAsksToTryAgain() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(backend.await(HISTORY) && backend.await(RECOMMEND));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With code 500 the toast shows the screen's own retry text, not the server's msg, and
        // nothing is opened.
        backend.reply(VOICE, "{\"code\":500,\"msg\":\"识别失败\"}");
        View mic = search.findViewById(R.id.speechImg);
        touch(mic, MotionEvent.ACTION_DOWN);
        touch(mic, MotionEvent.ACTION_UP);
        assertTrue(backend.await(VOICE));
        assertTrue(Backend.idleUntil(() -> "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(next(search));
    }

    @Test
    public void aRefusedRecommendationShowsTheServersMessage() {
        // Set before setup, so the very first recommendation request gets the refusal; here the
        // screen shows the msg field as it stands.
        backend.reply(RECOMMEND, "{\"code\":500,\"msg\":\"推荐暂不可用\"}");
        Robolectric.buildActivity(SearchActivity.class).setup();
        assertTrue(backend.await(RECOMMEND));
        assertTrue(Backend.idleUntil(() -> "推荐暂不可用".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Starts the results screen with the keyword in the speechResult extra and waits only for the
     * result request; each caller waits for the product request itself.
     */
    private SearchResultActivity results(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("speechResult", keyword);
        SearchResultActivity a = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        assertTrue(backend.await(RESULT));
        return a;
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void resultsBySectionAndOpeningOne() {
        SearchResultActivity a = results("机油");
        assertTrue(backend.await(PRODUCTS));
        // The result request carries the keyword as searchContent with searchType "0", and the
        // product request sends the same keyword as keyword.
        assertEquals("机油", backend.last(RESULT).params.get("searchContent"));
        assertEquals("0", backend.last(RESULT).params.get("searchType"));
        assertEquals("机油", backend.last(PRODUCTS).params.get("keyword"));
        // With the default answers every section has hits, so on the all tab each of these panels
        // is visible.
        for (int id : new int[]{R.id.news, R.id.dynamic_ll, R.id.topic_ll, R.id.driver_school, R.id.activity_ll, R.id.product_ll}) {
            assertEquals(View.VISIBLE, shown(a, id));
        }
        // Driver school holds the topic answers and then the car bible ones.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler_driver_school)).getAdapter().getItemCount());

        // Each section button shows its own panel and hides the others: news hides products, and
        // products hides news.
        a.findViewById(R.id.rdo_news).performClick();
        assertEquals(View.VISIBLE, shown(a, R.id.news));
        assertEquals(View.GONE, shown(a, R.id.product_ll));
        a.findViewById(R.id.rdo_product).performClick();
        assertEquals(View.GONE, shown(a, R.id.news));
        assertEquals(View.VISIBLE, shown(a, R.id.product_ll));

        a.findViewById(R.id.rdo_news).performClick();
        // Lets the news list lay out its rows so a view holder exists at position 0.
        idle();
        RecyclerView news = a.findViewById(R.id.recycler_news);
        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), open.getComponent().getClassName());
        // The detail URL ends with the id of the first news item in the default result answer.
        assertTrue(open.getStringExtra("url").endsWith("news_detail.jsp?id=9001"));
    }

    @Test
    public void sectionsWithoutHitsShowTheEmptyPanel() {
        // Only one circle post and no products. On the all tab some section has hits, so the empty
        // panel stays hidden; the circle tab shows the post, and the news tab has nothing, so the
        // empty panel appears there.
        backend.reply(RESULT, EMPTY.replace("\"post\":[]", "\"post\":[{\"id\":5,\"title\":\"p\",\"nickName\":\"n\"}]"));
        backend.reply(PRODUCTS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[]}}");
        SearchResultActivity a = results("x");
        assertTrue(backend.await(PRODUCTS));
        assertEquals(View.GONE, shown(a, R.id.no_data_rlgt));
        a.findViewById(R.id.rdo_cycle).performClick();
        assertEquals(View.VISIBLE, shown(a, R.id.dynamic_ll));
        assertEquals(View.GONE, shown(a, R.id.no_data_rlgt));
        a.findViewById(R.id.rdo_news).performClick();
        assertEquals(View.VISIBLE, shown(a, R.id.no_data_rlgt));

        // The cancel button sends both requests again. With nothing found, the empty panel shows
        // and the circle panel hides once the answers arrive.
        backend.reply(RESULT, EMPTY);
        a.findViewById(R.id.cancelbtn).performClick();
        assertTrue(backend.await(RESULT) && backend.await(PRODUCTS));
        assertTrue(Backend.idleUntil(() -> a.findViewById(R.id.no_data_rlgt).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.dynamic_ll).getVisibility() == View.GONE));
    }

    @Test
    public void anAnswerWithoutCarBibleListsItsTopics() {
        // The first replace removes the car_bible key together with its leading comma, so the JSON
        // stays valid. The pattern's trailing comma then matches only the top-level topic, because
        // the circle topic is followed by a brace.
        backend.reply(RESULT, EMPTY.replace(",\"car_bible\":[]", "").replace("\"topic\":[],", "\"topic\":[{\"id\":301,\"title\":\"t\"}],"));
        SearchResultActivity a = results("x");
        assertTrue(backend.await(PRODUCTS));
        idle();
        // Without a car bible list, driver school holds just the one topic.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_driver_school)).getAdapter().getItemCount());
        assertEquals(View.GONE, shown(a, R.id.no_data_rlgt));
    }

    @Test
    public void backToAllShowsTheCirclePostsAgain() {
        SearchResultActivity a = results("机油");
        assertTrue(backend.await(PRODUCTS));
        idle();
        a.findViewById(R.id.rdo_news).performClick();
        a.findViewById(R.id.rdo_all).performClick();
        // isShown also needs every ancestor visible, so this checks that returning to all restores
        // the whole circle section.
        assertTrue(a.findViewById(R.id.dynamic_ll).isShown());
    }
}
