/*
 * Compound view that inflates a layout into itself and shows a level icon, a description and a
 * score line, all filled through updateLevel after construction. All three constructors run the
 * same inflation, so the cached child views are set whichever constructor the inflater or calling
 * code uses.
 */
package com.bradeno.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class ActiveScoreView extends LinearLayout {
    private ImageView levelIconView;
    private TextView levelDescView;
    private TextView levelScoreView;

    public ActiveScoreView(Context context) {
        super(context);
        initView();
    }

    public ActiveScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActiveScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Attaches the inflated layout directly to this LinearLayout (attachToRoot true), so the
        // lookups below find the children inside this view; each resource ID is resolved by name
        // at runtime through EUExUtil.
        LayoutInflater.from(getContext()).inflate(EUExUtil.getResLayoutID("mine_view_active_score"), this, true);
        levelIconView = findViewById(EUExUtil.getResIdID("mLevelIconIv"));
        levelDescView = findViewById(EUExUtil.getResIdID("mLevelDescTv"));
        levelScoreView = findViewById(EUExUtil.getResIdID("mLevelScoreTv"));
    }

    /**
     * Maps levelType "1" to "3" to the three numbered icons and "4" to the vip icon; null or any
     * other value falls back to the same icon as "1". The score follows a fixed prefix, so "120"
     * is shown as 活跃值120.
     */
    public void updateLevel(String levelType, String levelDesc, String levelScore) {
        if ("1".equals(levelType)) {
            levelIconView.setImageResource(EUExUtil.getResDrawableID("mine_level_icon0"));
        } else if ("2".equals(levelType)) {
            levelIconView.setImageResource(EUExUtil.getResDrawableID("mine_level_icon1"));
        } else if ("3".equals(levelType)) {
            levelIconView.setImageResource(EUExUtil.getResDrawableID("mine_level_icon2"));
        } else if ("4".equals(levelType)) {
            levelIconView.setImageResource(EUExUtil.getResDrawableID("mine_level_icon_vip"));
        } else {
            levelIconView.setImageResource(EUExUtil.getResDrawableID("mine_level_icon0"));
        }
        levelDescView.setText(levelDesc);
        levelScoreView.setText("活跃值" + levelScore);
    }

}
