/*
 * Screen for editing a nickname: the field is prefilled from the "nickName" extra, and save checks
 * the text against a set of forbidden characters before returning it as "ext_nickname" with
 * RESULT_OK. The clear icon empties the field without leaving the screen.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.login.model.UserModel;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;

import java.util.regex.Pattern;

public class EditNicknameActivity extends BaseActivity {
    TemplateTitleBar bar;
    Button btn_save;
    ImageView iv_clear;
    EditText et_nickname;
    private UserModel user;
    
    // 非法字符正则表达式 - 禁止使用"\\/#!@$%^&*()<>?|[]{}~·"等特殊符号
    private static final String ILLEGAL_CHAR_REGEX = "[\\\\/#!@$%^&*()<>?|\\[\\]{}~·]";
    /**
     * Compiled once and shared by every instance; it matches a single character from the forbidden
     * set.
     */
    private static final Pattern ILLEGAL_PATTERN = Pattern.compile(ILLEGAL_CHAR_REGEX);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.inject(this);
        String nickname = getIntent().getStringExtra("nickName");
        if (nickname != null) {
            et_nickname.setText(nickname);
        }
    }

    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                String nickname = et_nickname.getText().toString();
                
                // 检查是否包含非法字符
                if (ILLEGAL_PATTERN.matcher(nickname).find()) {
                    Toast.makeText(this, "内容包含非法字符！仅支持中文、英文、数字、下划线、短横线", Toast.LENGTH_SHORT).show();
                    // The screen stays open with focus back on the field so the user can correct
                    // the text.
                    et_nickname.requestFocus();
                    return;
                }
                
                Intent intent = new Intent();
                intent.putExtra("ext_nickname", nickname);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_clear:
                et_nickname.setText("");
                break;
        }
    }
}
