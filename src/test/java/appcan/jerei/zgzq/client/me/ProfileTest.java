/*
 * Edits the profile screen field by field and checks the request that saves it, with replies from
 * the Backend rule. The nickname is edited on its own screen, and that screen's result intent is
 * delivered back to the profile by hand. Sex and avatar are picked from list dialogs through
 * choose, and the avatar upload must finish before saving. The save must carry the new nickname,
 * the sex id and the uploaded image path, and must update the in-memory user. choose is also used
 * by AccountSecurityTest for its photo dialog.
 */
package appcan.jerei.zgzq.client.me;

import static appcan.jerei.zgzq.client.me.Session.click;
import static appcan.jerei.zgzq.client.me.Session.next;
import static appcan.jerei.zgzq.client.me.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.EditNicknameActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import backend.Backend;

/** Edit the profile — nickname, avatar from the picker, sex — and save it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Paths for the member tags, the profile save and the file upload.
     */
    static final String TAGS = "ZHZQ-FRONT-BASE/wcm/commonMember/getMemberTags";
    static final String SAVE = "ZHZQ-FRONT-BASE/wcm/commonMember/saveMemberInfos";
    static final String UPLOAD = "upload/file";

    @Rule
    public Backend backend = new Backend();

    /** Picks the item of the list dialog shown last. */
    static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Runs the work the item click posted, so the dialog's choice has taken effect when choose
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture the album hands back for the request the screen made. */
    static void pickPicture(Activity screen) {
        // Registers a 64-byte stream for the picture URI, so the screen can read the chosen image
        // through the content resolver.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[64]));
        // Takes the request the screen started for a result, so receiveResult answers that request
        // and not another.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileIsEditedAndSaved() {
        Session.login();
        UserInfoNewActivity profile = Robolectric.buildActivity(UserInfoNewActivity.class).setup().get();
        assertTrue(backend.await(TAGS));
        // The tag layout must hold four tags once the tag reply has arrived.
        assertEquals(4, ((TagFlowLayout) profile.findViewById(R.id.id_flowlayout)).getChildCount());
        assertEquals("重汽车主", text(profile, R.id.nickName));

        click(profile, R.id.nickName);
        Intent edit = next(profile);
        EditNicknameActivity nickname = Robolectric.buildActivity(EditNicknameActivity.class, edit).setup().get();
        assertEquals("重汽车主", text(nickname, R.id.et_nickname));
        ((TextView) nickname.findViewById(R.id.et_nickname)).setText("老张#1");
        click(nickname, R.id.btn_save);
        // A '#' in the nickname must be refused with the character-rule toast, while the
        // underscore version typed next is accepted.
        assertEquals("内容包含非法字符！仅支持中文、英文、数字、下划线、短横线", ShadowToast.getTextOfLatestToast());
        ((TextView) nickname.findViewById(R.id.et_nickname)).setText("老张_1");
        click(nickname, R.id.btn_save);
        assertTrue(nickname.isFinishing());
        // The two screens were built separately, so the edit screen's result intent is handed to
        // the profile by hand.
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, shadowOf(nickname).getResultIntent());
        assertEquals("老张_1", text(profile, R.id.nickName));

        click(profile, R.id.userSexLayout);
        // Item 1 of the sex dialog must show the second sex label and, at saving, send sexId 0.
        choose(1);
        assertEquals("女", text(profile, R.id.userSex));

        click(profile, R.id.userHeadLayout);
        // Item 0 of the avatar dialog starts the album request, which pickPicture answers; the
        // upload must follow.
        choose(0);
        pickPicture(profile);
        assertTrue(backend.await(UPLOAD));

        // txt_more2 saves the profile; the headImg sent must be the image URL that the upload
        // reply returned.
        profile.findViewById(R.id.txt_more2).performClick();
        assertTrue(backend.await(SAVE));
        assertEquals("老张_1", backend.last(SAVE).params.get("nickname"));
        assertEquals("0", backend.last(SAVE).params.get("sexId"));
        assertEquals("http://localhost:8088/upload/demo.jpg", backend.last(SAVE).params.get("headImg"));
        // The screen finishes only after the save reply, so the test idles until then and
        // afterwards checks the toast and the in-memory user's nickname.
        assertTrue(Backend.idleUntil(profile::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老张_1", MyApplication.user.getNickName());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        Session.login();
        UserInfoNewActivity profile = Robolectric.buildActivity(UserInfoNewActivity.class).setup().get();
        ((TextView) profile.findViewById(R.id.nickName)).setText(" ");
        profile.findViewById(R.id.txt_more2).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
    }
}
