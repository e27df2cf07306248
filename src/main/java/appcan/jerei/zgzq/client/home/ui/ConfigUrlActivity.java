/*
 * Screen where a URL is typed and opened. Pressing the save button trims the entered text and
 * starts WebActivity202010 with it under the "url" extra, and nothing is stored.
 */
package appcan.jerei.zgzq.client.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

public class ConfigUrlActivity extends AppCompatActivity {

    private EditText etBaseUrl;
    private ImageView urlSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_config_url);

        etBaseUrl = findViewById(R.id.et_base_url);
        Button btnSaveUrl = findViewById(R.id.btn_save_url);
        urlSwitch = findViewById(R.id.base_url_switch);

        btnSaveUrl.setOnClickListener((v) -> {
            // Leading and trailing spaces are removed before the text is forwarded.
            String url = etBaseUrl.getText().toString().trim();
            Intent intent = new Intent(this, WebActivity202010.class);
            intent.putExtra("url", url);
            startActivity(intent);
        });
    }
}
