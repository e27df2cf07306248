/*
 * Fills one list row per brand with its title, an optional banner image and up to three of its
 * models, and turns taps into new screens. getView reuses a recycled row through its
 * ButterKnife-bound ViewHolder, picks a layout by model count, and fills names, emission and fuel
 * text, Glide images and up to two highlight tags per model. Each tap first reports an event
 * through the CreMachinePresenter given to the constructor. It then starts WholeCarListActivity
 * for the banner or MachineInfoActivity for a model. The brand list is held by reference and
 * swapped with setNoteEntities.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.BigModel;
import appcan.jerei.zgzq.client.cre.entity.BrandModel;
import appcan.jerei.zgzq.client.cre.presenter.CreMachinePresenter;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.home.ui.common.RoundCornerImageView;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.tools.JRLogUtils;

import java.util.List;

public class BrandModelListAdapter extends BaseAdapter {
    private String TAG = "BrandModelListAdapter";
    private CreMachinePresenter creMachinePresenter;
    private Context context;
    public int height;
    /**
     * Brands shown, one per row. It may be null, which getCount treats as empty.
     */
    List<BrandModel> noteEntities;

    public BrandModelListAdapter(Context context, List<BrandModel> noteEntities, CreMachinePresenter creMachinePresenter) {
        this.context = context;
        this.noteEntities = noteEntities;
        this.creMachinePresenter = creMachinePresenter;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return this.noteEntities != null ? this.noteEntities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the BrandModel itself, which getView casts back. An index outside the list
        // throws from List.get.
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup p) {
        View view;
        ViewHolder vh;
        // A new row is inflated with the parent for its layout params but not attached. Its holder
        // is kept in the view's tag, so a recycled row skips the id lookups.
        if (convertView == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_brand_model, p, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) convertView.getTag();
        }
        final BrandModel brand = (BrandModel) getItem(position);
        // A null or empty brand name hides the whole title bar; otherwise the name is written. The
        // bar is made visible again further down when the brand has models.
        if (brand.getBrandName() == null || brand.getBrandName().equals("")) {
            vh.title_lin.setVisibility(View.GONE);
        } else {
            vh.brand_name.setText(brand.getBrandName());
        }

        // The banner shows only when there is an image address. It is made visible again
        // explicitly because a recycled row may have hidden it.
        if (brand.getIntroduceImg() == null || brand.getIntroduceImg().equals("")) {
            vh.iv_zhan.setVisibility(View.GONE);
        } else {
            vh.iv_zhan.setVisibility(View.VISIBLE);
            Glide.with(context).load(brand.getIntroduceImg()).into(vh.iv_zhan);
        }

        // Final because the click listeners below read the list when tapped, after getView has
        // returned.
        final List<BigModel> bigModels = brand.getModels();
        if (bigModels != null) {
            JRLogUtils.json(bigModels.toString());
        }
        // index of the model opened by lin1; only the three-or-more-model layout sets it
        final int[] i = {-1};
        // The model count picks the layout. One or two models use only the lin2 block, and three
        // or more also fill lin1, showing the first three models.
        if (bigModels != null && !bigModels.isEmpty()) {
            // Title visibility is set here both ways, so a recycled row that hid the title for a
            // nameless brand shows it again for a named one.
            vh.title_lin.setVisibility(brand.getBrandName() == null || brand.getBrandName().equals("") ? View.GONE : View.VISIBLE);
            // A recycled row's tags are dropped, so a model without highlights shows none.
            vh.statusLin1.removeAllViews();
            // One model: only the first slot in lin2 is filled. info22 is INVISIBLE rather than
            // GONE, so it keeps its space but shows nothing and takes no taps.
            if (bigModels.size() == 1) {
                vh.lin1.setVisibility(View.GONE);
                vh.lin2.setVisibility(View.VISIBLE);
                vh.info22.setVisibility(View.INVISIBLE);
                Glide.with(this.context).load(bigModels.get(0).getImgPath()).into(vh.img21);
                JRLogUtils.d(TAG, "size 1 :" + bigModels.get(0).getImgPath());
                vh.name21.setText(bigModels.get(0).getName());
                vh.tv_guo1.setText(bigModels.get(0).getEmissionName() + " | " + bigModels.get(0).getFuelName());
                if (bigModels.get(0).getHighlightsNames() != null && !bigModels.get(0).getHighlightsNames().equals("")) {
                    vh.statusLin1.removeAllViews();
                    // Same tag building as setLabel, capped at two tags: "A,B,C" gives A and B,
                    // and "A" gives A alone. Unlike setLabel, setTextSize(10f) here is in scaled
                    // pixels, so these tags follow the user's font scale.
                    String[] split = bigModels.get(0).getHighlightsNames().split(",");
                    int loop_count = 2;
                    if (split.length <= 2) {
                        loop_count = split.length;
                    }
                    for (int i1 = 0; i1 < loop_count; i1++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                        TextView textView = new TextView(context);
                        Drawable mDrawable = this.context.getResources().getDrawable(R.drawable.bg_edittext_mach_select_home);
                        mDrawable.setBounds(0, 0, 45, 45);
                        params.setMargins(5, 5, 5, 5);
                        textView.setTextSize(10f);
                        textView.setTextColor(Color.parseColor("#FF9EA1A2"));
                        textView.setText("" + split[i1]);
                        textView.setBackground(mDrawable);
                        textView.setPadding(15, 5, 15, 5);
                        textView.setLayoutParams(params);
                        vh.statusLin1.addView(textView);
                    }
                }
            } else if (bigModels.size() == 2) {
                // Two models: the first fills the views ending in 21 with its tags in statusLin1,
                // and the second fills those ending in 22 with its tags in statusLin2. lin1 stays
                // hidden.
                vh.info22.setVisibility(View.VISIBLE);
                vh.lin1.setVisibility(View.GONE);
                vh.lin2.setVisibility(View.VISIBLE);


                Glide.with(this.context).load(bigModels.get(0).getImgPath()).into(vh.img21);
                JRLogUtils.d(TAG, "size 2 :" + bigModels.get(0).getImgPath());
                vh.name21.setText(bigModels.get(0).getName());
                vh.tv_guo1.setText(bigModels.get(0).getEmissionName() + " | " + bigModels.get(0).getFuelName());
                if (bigModels.get(0).getHighlightsNames() != null && !bigModels.get(0).getHighlightsNames().equals("")) {
                    setLabel(vh.statusLin1, bigModels.get(0));
                }


                Glide.with(this.context).load(bigModels.get(1).getImgPath()).into(vh.img22);
                vh.name22.setText(bigModels.get(1).getName());
                vh.tv_guo2.setText(bigModels.get(1).getEmissionName() + " | " + bigModels.get(1).getFuelName());
                if (bigModels.get(1).getHighlightsNames() != null && !bigModels.get(1).getHighlightsNames().equals("")) {
                    setLabel(vh.statusLin2, bigModels.get(1));
                }

            } else if (bigModels.size() >= 3) {
                // Marks model 2 as the one lin1 opens. lin1 is hidden in every other branch, so
                // its listener only runs once this is set.
                i[0] = 2;
                vh.info22.setVisibility(View.VISIBLE);
                vh.lin1.setVisibility(View.VISIBLE);
                vh.lin2.setVisibility(View.VISIBLE);


                vh.tv_guo1.setText(bigModels.get(0).getEmissionName() + " | " + bigModels.get(0).getFuelName());
                Glide.with(this.context).load(bigModels.get(0).getImgPath()).into(vh.img21);
                JRLogUtils.d(TAG, "size 3 :" + bigModels.get(0).getImgPath());
                vh.name21.setText(bigModels.get(0).getName());
                if (bigModels.get(0).getHighlightsNames() != null && !bigModels.get(0).getHighlightsNames().equals("")) {
                    // Model 0's highlights go under its own slot, as in the other layouts.
                    setLabel(vh.statusLin1, bigModels.get(0));
                }

                Glide.with(this.context).load(bigModels.get(1).getImgPath()).into(vh.img22);
                vh.name22.setText(bigModels.get(1).getName());
                // The second and third models join emission and fuel with two spaces here, where
                // the other layouts use " | ".
                vh.tv_guo2.setText(bigModels.get(1).getEmissionName() + "  " + bigModels.get(1).getFuelName());
                if (bigModels.get(1).getHighlightsNames() != null && !bigModels.get(1).getHighlightsNames().equals("")) {
                    // The loop body doesn't use j, so it only writes the first highlight to tag22
                    // and the second to tag23, hiding tag23 when there is just one. For example,
                    // "A,B,C" shows A and B.
                    String[] split = bigModels.get(1).getHighlightsNames().split(",");
                    for (int j = 0; j < split.length; j++) {
                        if (j < 2) {
                            if (split[0] != null) {
                                vh.tag22.setText(split[0]);
                            }
                            if (split.length >= 2 && split[1] != null) {
                                vh.tag23.setText(split[1]);
                                vh.tag23.setVisibility(View.VISIBLE);
                            } else {
                                vh.tag23.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                Glide.with(this.context).load(bigModels.get(2).getImgPath()).into(vh.img);
                vh.name.setText(bigModels.get(2).getName());
                vh.tv_guo0.setText(bigModels.get(2).getEmissionName() + "  " + bigModels.get(2).getFuelName());
                if (bigModels.get(2).getHighlightsNames() != null && !bigModels.get(2).getHighlightsNames().equals("")) {
                    // Same as above for the third model, with tag01 and tag02.
                    String[] split = bigModels.get(2).getHighlightsNames().split(",");
                    for (int j = 0; j < split.length; j++) {
                        if (j < 2) {
                            if (split[0] != null) {
                                vh.tag01.setText(split[0]);
                            }
                            if (split.length >= 2 && split[1] != null) {
                                vh.tag02.setText(split[1]);
                                vh.tag02.setVisibility(View.VISIBLE);
                            } else {
                                vh.tag02.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }


        } else {
            // No models: title, banner and both model blocks are all hidden, so the row shows
            // nothing, even for a brand with a name or a banner image.
            vh.title_lin.setVisibility(View.GONE);
            vh.iv_zhan.setVisibility(View.GONE);
            vh.lin1.setVisibility(View.GONE);
            vh.lin2.setVisibility(View.GONE);
        }


        // Listeners are set again on every call, so a recycled row's taps refer to this position's
        // brand and models, not to the row it showed before.
        vh.iv_zhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creMachinePresenter.submsgdian(context.getResources().getString(R.string.rexiaogengduo), null, null);
                Intent intent = new Intent(context, WholeCarListActivity.class);
                // brandId goes as a string and typeId as the int 1, so the receiving screen must
                // read each with the matching getter.
                intent.putExtra("brandId", brand.getBrandId() + "");
                if (brand.getBrandName() != null) {
                    // The first occurrence of the prefix text is cut from the name. replaceFirst
                    // reads that text as a regular expression, and it holds no special characters.
                    intent.putExtra("brandName", brand.getBrandName().replaceFirst("热销", ""));
                }
                intent.putExtra("typeId", 1);
                context.startActivity(intent);
            }
        });

        vh.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creMachinePresenter.submsgdian(context.getResources().getString(R.string.rexiaojutichexing), null, null);
                Intent intent = new Intent(context, MachineInfoActivity.class);
                // Opens model i[0], which is 2 whenever lin1 can be tapped.
                intent.putExtra("machineId", bigModels.get(i[0]).getId());
                context.startActivity(intent);
            }
        });
        vh.info21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creMachinePresenter.submsgdian(context.getResources().getString(R.string.rexiaojutichexing), null, null);
                Intent intent = new Intent(context, MachineInfoActivity.class);
                // info21 opens the first model and info22 the second.
                intent.putExtra("machineId", bigModels.get(0).getId());
                context.startActivity(intent);
            }
        });
        vh.info22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creMachinePresenter.submsgdian(context.getResources().getString(R.string.rexiaojutichexing), null, null);
                Intent intent = new Intent(context, MachineInfoActivity.class);
                intent.putExtra("machineId", bigModels.get(1).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Replaces the views in linearLayout with at most two TextViews made from bigModel's
     * comma-separated highlights. Clearing first keeps a recycled row from stacking old tags.
     * String.split drops trailing empty parts, so "A,B," gives two tags, and "A,B,C" gives A and
     * B. Callers check that the highlights are non-empty before calling.
     */
    private void setLabel(LinearLayout linearLayout, BigModel bigModel) {
        linearLayout.removeAllViews();
        String[] split = bigModel.getHighlightsNames().split(",");
        int loop_count = 2;
        if (split.length <= 2) {
            loop_count = split.length;
        }
        for (int i1 = 0; i1 < loop_count; i1++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            TextView textView = new TextView(context);
            Drawable mDrawable = this.context.getResources().getDrawable(R.drawable.bg_edittext_mach_select_home);
            mDrawable.setBounds(0, 0, 45, 45);
            params.setMargins(5, 5, 5, 5);
            // The size is in dp, so these tags keep their size whatever the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            textView.setTextColor(Color.parseColor("#FF9EA1A2"));
            textView.setText("" + split[i1]);
            textView.setBackground(mDrawable);
            textView.setPadding(15, 5, 15, 5);
            textView.setLayoutParams(params);
            linearLayout.addView(textView);
        }
    }

    public List<BrandModel> getNoteEntities() {
        return this.noteEntities;
    }

    /**
     * Only swaps the reference. The list view shows the new data once notifyDataSetChanged is
     * called on this adapter.
     */
    public void setNoteEntities(List<BrandModel> noteEntities) {
        this.noteEntities = noteEntities;
    }


    /**
     * Holds one row's views. ButterKnife.inject fills the fields by id from the row, so they stay
     * package-private for the injector to assign.
     */
    class ViewHolder {
        TextView brand_name;
        TextView moreTV;
        TextView hot_tv21;
        ImageView img;
        ImageView img21;
        ImageView img22;
        TextView name;
        TextView name21;
        TextView tag21;
        TextView name22;
        TextView tag22;
        LinearLayout lin2;
        TextView tv_guo1;
        TextView tv_guo2;
        TextView tag01;
        TextView tag02;
        TextView tv_guo0;
        TextView tag12;
        TextView tag23;
        LinearLayout info22;
        LinearLayout info21;
        LinearLayout lin1;
        LinearLayout title_lin;
        RoundCornerImageView iv_zhan;

        LinearLayout statusLin1;
        LinearLayout statusLin2;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
