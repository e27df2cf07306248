/*
 * Walks the message centre from its type list to the messages of one type and on to a message's
 * detail page, with replies from the Backend rule. The linktype of the chosen type is carried in
 * the started intent, which is reused to build the message screen. That value must then appear as
 * linkType on the list and the all-read requests. The second test replaces the list reply with one
 * message whose dates use slashes, and checks that both its row and its detail button open the
 * detail page.
 */
package appcan.jerei.zgzq.client.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.MyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.NewMyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.view.MyMsgListView;
import backend.Backend;

/** The message centre — the types, the messages of a type, opening one marks it read, all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * Paths for the type list, the message list, marking one message read and marking all read.
     */
    static final String TYPES = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/messageType";
    static final String LIST = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/listMessage";
    static final String READ = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/readMessage";
    static final String ALL_READ = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/setAllRead";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void typesThenMessagesOfATypeAreShownAndOpeningOneReadsIt() {
        Session.login();
        NewMyMessageActivity centre = Robolectric.buildActivity(NewMyMessageActivity.class).setup().get();
        assertTrue(backend.await(TYPES));
        ListView types = centre.findViewById(R.id.msgListView);
        // The adapter is filled only after the reply comes back, so the test idles until it holds
        // the two types instead of checking at once.
        assertTrue(Backend.idleUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2));
        types.performItemClick(null, 0, 0);
        Intent ofType = Session.next(centre);
        // The first type must pass linktype serve to the message screen.
        assertEquals("serve", ofType.getStringExtra("linktype"));

        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, ofType).setup().get();
        assertTrue(backend.await(LIST));
        // The list request must ask for the type chosen on the previous screen.
        assertEquals("serve", backend.last(LIST).params.get("linkType"));
        MyMsgListView list = messages.findViewById(R.id.msgListView);
        // MyMsgListView fills its data list after the reply, so the test idles until both messages
        // are present.
        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 2));
        // Rows are clicked on the list view held inside MyMsgListView. A click must first send the
        // read request for message 501 and then open the detail page.
        list.listView.getListView().performItemClick(null, 0, 0);
        assertTrue(backend.await(READ));
        assertEquals("501", backend.last(READ).params.get("msgId"));
        Intent detail = Session.next(messages);
        assertEquals(WebActivity2.class.getName(), detail.getComponent().getClassName());
        // The detail url must carry the order id and type 2 of the message that was opened.
        assertTrue(detail.getStringExtra("url").contains("SO-1&type=2"));

        // txt_more2 marks every message of the current type as read, so the request must carry
        // that same linkType.
        messages.findViewById(R.id.txt_more2).performClick();
        assertTrue(backend.await(ALL_READ));
        assertEquals("serve", backend.last(ALL_READ).params.get("linkType"));
        assertTrue(Backend.idleUntil(() -> "已全部标记为已读".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aMessageDatedWithSlashesOpensFromItsRowAndItsDetailButton() {
        Session.login();
        // extras is JSON inside a JSON string, which is why it is escaped twice; both of its dates
        // use slashes instead of dashes.
        backend.reply(LIST, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"totalCount\":1,\"list\":[{\"msgId\":501,\"type\":1,"
                + "\"title\":\"服务单完成\",\"date\":\"2024/05/01 10:00\",\"isRead\":0,\"linkType\":\"serve\","
                + "\"extras\":\"{\\\"type\\\":\\\"serveform\\\",\\\"id\\\":\\\"SO-1\\\",\\\"date\\\":\\\"2024/05/01 10:00\\\"}\"}]}}");
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("linktype", "serve")).setup().get();
        assertTrue(backend.await(LIST));
        MyMsgListView list = messages.findViewById(R.id.msgListView);
        assertTrue(Backend.idleUntil(() -> list.getDataList().size() == 1));
        list.listView.getListView().performItemClick(null, 0, 0);
        assertEquals(WebActivity2.class.getName(), Session.next(messages).getComponent().getClassName());
        ListView rows = list.listView.getListView();
        // The row view is built from the adapter directly, so its detail button can be clicked
        // without a layout pass.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.detailBtn).performClick();
        assertEquals(WebActivity2.class.getName(), Session.next(messages).getComponent().getClassName());
    }
}
