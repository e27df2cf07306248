/*
 * Shows an empty or offline message with one button, inflated from a layout looked up by name
 * through EUExUtil. setNetworkStatus picks one of two states. In the offline state the button
 * first opens the system settings and then becomes a reload button. In the poor-network state the
 * button calls the caller's reload listener straight away.
 */
package com.bradeno.sdk.party.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class PartyEmptyView extends RelativeLayout{

    private TextView emptyText;

    private Button retryButton;


    public PartyEmptyView(Context context) {
        this(context,null);
    }

    public PartyEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("party_empty_view"),this,true);
        emptyText = (TextView) findViewById(EUExUtil.getResIdID("party_empty_text"));
        retryButton = (Button)findViewById(EUExUtil.getResIdID("party_try_btn"));
    }

    /**
     * 显示空数据的文案
     */
    public void setEmptyHint(String emptyHint){
        emptyText.setText(emptyHint);
    }

    /**
     * 设置重试按钮的点击事件
     */
    public void setRetryOnClickListener(OnClickListener onClickListener){
        // Any later setNetworkStatus call replaces this listener with its own.
        retryButton.setOnClickListener(onClickListener);
    }

    /**
     * 设置网络状态
     */
    public void setNetworkStatus(boolean netStatus, final OnClickListener onClickListener){

        // true means the connection is off: the first tap opens settings, and from then on the
        // button calls the listener passed in here.
        if(netStatus){
            emptyText.setText("您的网络连接已关闭，请手动开启");
            retryButton.setText("设置");
            retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // The button's text and listener change as soon as the settings screen is
                    // launched, before the user comes back, so the next tap reloads.
                    getContext().startActivity(intent);
                    retryButton.setText("重新加载");
                    retryButton.setOnClickListener(onClickListener);
                }
            });
        }else{
            retryButton.setText("重新加载");
            emptyText.setText("网络不给力，啥都刷不出来呢");
            retryButton.setOnClickListener(onClickListener);
        }
    }
}
