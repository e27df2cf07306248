/*
 * Wraps one benefit item view. It finds the icon and title views once, when it is built, and then
 * reuses them on every bindData call to apply a BenefitUiConfig.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

public class BenefitViewHolder {
    private ImageView iconIv;
    private TextView staticTitleTv;

    /**
     * The view lookups run only here, so itemView must already be inflated from a layout that has
     * both ids.
     */
    public BenefitViewHolder(View itemView) {
        iconIv = (ImageView) itemView.findViewById(R.id.image_benefits);
        staticTitleTv = (TextView) itemView.findViewById(R.id.txt_benefits);
    }

    /**
     * A null config leaves the views as they are. setTextColor expects a resolved color int, not a
     * color resource id, and setImageResource expects a drawable id.
     */
    public void bindData(BenefitUiConfig config) {
        if (config == null) return;
        iconIv.setImageResource(config.iconResId);
        staticTitleTv.setText(config.staticTitle);
        staticTitleTv.setTextColor(config.mainColor);
    }
}
