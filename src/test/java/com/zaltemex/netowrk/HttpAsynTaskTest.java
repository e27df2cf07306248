/*
 * Drives HttpAsynTask against a local server whose replies are set per path with backend.reply and
 * whose received requests are read back with backend.last. Each test builds a task and passes it
 * to run(), which sets a HandleResponse and a RequestCall that record the outcome as text. It then
 * checks that text and what the server got. The cases are form posts with headers, GET query
 * merging, raw JSON bodies, failure codes, and where the session cookie is sent.
 */
package com.zaltemex.netowrk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltemex.application.JrApp;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.BackendServer;

/** A request to the server stand-in and back: what goes out, and what success and failure hand on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JrApp.class)
public class HttpAsynTaskTest {

    @Rule
    public Backend backend = new Backend();

    static class Member {
        String name;
        int level;
    }

    /** Runs the task and returns "ok:<result>" or "failed:<code>:<msg>". */
    private static String run(HttpAsynTask task, HandleResponse handler) {
        // A one-element array, because the anonymous callbacks can only capture effectively final
        // locals; whichever callback runs writes the outcome into it.
        final String[] out = new String[1];
        task.setHandleResponse(handler);
        task.setHttpRequestCall(new RequestCall<Object>() {
            @Override
            public void success(Object result) {
                out[0] = "ok:" + result;
            }

            @Override
            public void failed(String msg, int code) {
                out[0] = "failed:" + code + ":" + msg;
            }
        });
        task.execute();
        // Waits until a callback has filled out[0]; if Backend.idleUntil gives false, the assert
        // fails, so a task that calls neither callback fails here.
        assertTrue(Backend.idleUntil(() -> out[0] != null));
        return out[0];
    }

    /**
     * Reads data.member into a Member and the top-level count as an Integer, and makes the success
     * result name/level/count, so the first test's reply gives its name followed by /3/2.
     */
    private static final HandleResponse MEMBER = new HandleResponse() {
        @Override
        public JRDataResult putResponse(JRDataResult result, HttpUtils utils) {
            Member m = utils.getObject(Member.class, "data.member");
            result.setResultObject(m.name + "/" + m.level + "/" + utils.getObject(Integer.class, "count"));
            return result;
        }
    };

    @Test
    public void postSendsFormParamsAndHeadersToTheBaseAndHandsOnTheParsedReply() {
        backend.reply("core/member/control.jsp",
                "{\"code\":200,\"msg\":\"成功\",\"count\":2,\"data\":{\"member\":{\"name\":\"张三\",\"level\":3}}}");
        HttpAsynTask task = new HttpAsynTask("/core/member/control.jsp");
        task.putParam("method", "getMember");
        // The int 12 reaches the server as the form value "12".
        task.putParam("jr_member_id", 12);
        task.addHeader("token", "t-1");

        assertEquals("ok:张三/3/2", run(task, MEMBER));
        BackendServer.Request r = backend.last("core/member/control.jsp");
        assertEquals("POST", r.method);
        assertEquals("getMember", r.params.get("method"));
        assertEquals("12", r.params.get("jr_member_id"));
        assertEquals("t-1", r.header("token"));
    }

    @Test
    public void getAddsParamsToTheQueryAndAJsonBodyGoesAsIs() {
        backend.reply("ZHZQ-FRONT-BASE/list", "{\"code\":200,\"data\":[]}");
        // The path already carries page=2; the limit param joins the same query, so the server
        // sees both page 2 and limit 10.
        HttpAsynTask get = new HttpAsynTask("ZHZQ-FRONT-BASE/list?page=2", HttpAsynTask.GET);
        get.putParam("limit", 10);
        run(get, null);
        BackendServer.Request r = backend.last("ZHZQ-FRONT-BASE/list");
        assertEquals("GET", r.method);
        assertEquals("2", r.params.get("page"));
        assertEquals("10", r.params.get("limit"));

        HttpAsynTask post = new HttpAsynTask("ZHZQ-FRONT-BASE/list");
        // A JSON body set this way arrives unchanged, with a Content-Type starting
        // application/json.
        post.setJsonRequestBody("{\"mobile\":\"13900000000\"}");
        run(post, null);
        r = backend.last("ZHZQ-FRONT-BASE/list");
        assertEquals("{\"mobile\":\"13900000000\"}", r.body);
        assertTrue(r.header("Content-Type").startsWith("application/json"));
    }

    @Test
    public void anotherCodeAMissingPageOrAnUnreadableReplyFails() {
        // Any code other than 200 fails with that code and the reply's text, whether the text is
        // under msg or, as in the next reply, under message.
        backend.reply("a/refused", "{\"code\":500,\"msg\":\"账号或密码错误\",\"data\":null}");
        assertEquals("failed:500:账号或密码错误", run(new HttpAsynTask("a/refused"), MEMBER));
        backend.reply("a/other", "{\"code\":1,\"message\":\"请先登录\"}");
        assertEquals("failed:1:请先登录", run(new HttpAsynTask("a/other"), MEMBER));
        // No reply is set for a/none, so the server answers HTTP 404 and the task fails with code
        // 404.
        assertTrue(run(new HttpAsynTask("a/none"), MEMBER).startsWith("failed:404:"));
        backend.reply("a/empty", "{\"code\":200,\"data\":{}}");
        // Code 200 but no data.member, so the handler cannot build its result, and the task fails
        // with PARSE_ERROR and its fixed message.
        assertEquals("failed:" + HttpAsynTask.PARSE_ERROR + ":数据解析失败", run(new HttpAsynTask("a/empty"), MEMBER));
    }

    @Test
    public void theSessionCookieGoesOnlyToTheServer() {
        // The JSESSIONID put in the app-wide cookie store goes as a Cookie header with a relative
        // path, while the absolute URL reaches the same server without it.
        JrApp.cookieStore.put("JSESSIONID", "s-1");
        backend.reply("a/page", "{\"code\":200}");
        run(new HttpAsynTask("a/page"), null);
        assertEquals("JSESSIONID=s-1", backend.last("a/page").header("Cookie"));
        run(new HttpAsynTask("http://127.0.0.1:8088/a/page"), null);
        assertNull(backend.last("a/page").header("Cookie"));
        JrApp.cookieStore.clear();
    }
}
