/*
 * Lists brands for used vehicles, one row per BrandModel, and shows up to three of each brand's
 * models in a paired row and a single row. getView inflates or reuses a row, with its views held
 * in a ViewHolder that the generated injector fills and that is kept in the view's tag. getView
 * then fills the views from the brand's models and sets click listeners. A tap on "more" opens
 * WholeCarListActivity for the brand, and a tap on a model pane opens MachineInfoActivity with
 * that model's id. The list is held by reference, and setNoteEntities swaps it without notifying
 * the adapter.
 */
package appcan.jerei.zgzq.client.cre.adapter;

import android.content.Context;
import android.content.Intent;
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
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import appcan.jerei.zgzq.client.home.ui.ui.WholeCarListActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

//品牌车型 -旧车
public class OldBrandModelListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, as the Glide image context, and to start the activities opened by
     * clicks.
     */
    private Context context;
    /**
     * Must be non-null while the adapter is attached, since getCount calls size() on it directly.
     */
    List<BrandModel> noteEntities;

    public int getHeight() {
        return height;
    }

    public int height;

    /**
     * Stores both arguments as given, so later changes to the caller's list show up after a
     * data-set change notification.
     */
    public OldBrandModelListAdapter(Context context, List<BrandModel> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }


    @Override
    public int getCount() {
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the BrandModel at the position, which getView casts back, so the list must hold
        // only BrandModel objects.
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * Builds one brand row. The model count picks the layout: 1 shows lin1 only with model 0; 2
     * shows lin2 only with models 0 and 1; 3 or more shows lin2 with models 0 and 1 and lin1 with
     * model 2. Models after the third are not shown in the row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // Inflating with attachToRoot false lets the ListView add the row itself; a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_brand_model_old, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final BrandModel brand = (BrandModel) getItem(position);

        // Set before the model checks, so the brand name shows even for a brand with no models.
        holder.brand_name.setText(brand.getBrandName());

        final List<BigModel> models = brand.getModels();

        // This is the model index that lin1 opens: 0 for a single model and 2 for three or more. It stays
        // -1 when lin1 is hidden, either with two models or none.
        int clickIndex = -1;
        // Both a null and an empty model list take the else branch that hides the title and both
        // model rows.
        if (models != null && !models.isEmpty()) {
            holder.title_lin.setVisibility(View.VISIBLE);
            // Tags are cleared first, so a model without highlights shows none from a recycled row.
            holder.tag.setText("");
            holder.tag21.setText("");
            holder.tag22.setText("");

            // The chained size checks cover every count of one or more, so the layout is always
            // set for a non-empty list.
            int size = models.size();
            if (size == 1) {
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.GONE);
                Glide.with(context).load(models.get(0).getImgPath()).error(R.drawable.home_car).into(holder.img);
                holder.name.setText(models.get(0).getName());

                // Only the first two comma-separated highlights are shown, each followed by two
                // spaces, e.g. "A,B,C" gives "A  B  ". The tag text stays cleared when
                // highlights are null or empty.
                if (models.get(0).getHighlightsNames() != null && !models.get(0).getHighlightsNames().equals("")) {
                    String[] split = models.get(0).getHighlightsNames().split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            sb.append(split[i] + "  ");
                        }
                    }
                    holder.tag.setText(sb.toString());
                }
                clickIndex = 0;
            } else if (size == 2) {
                // With exactly two models, the single row is hidden and its click index stays -1.
                holder.lin1.setVisibility(View.GONE);
                holder.lin2.setVisibility(View.VISIBLE);
                // Glide loads the image path into the view, and the home_car drawable is shown if
                // the load fails.
                Glide.with(context).load(models.get(0).getImgPath()).error(R.drawable.home_car).into(holder.img21);
                holder.name21.setText(models.get(0).getName());

                if (models.get(0).getHighlightsNames() != null && !models.get(0).getHighlightsNames().equals("")) {
                    String[] split = models.get(0).getHighlightsNames().split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            sb.append(split[i] + "  ");
                        }
                    }
                    holder.tag21.setText(sb.toString());
                }
                Glide.with(context).load(models.get(1).getImgPath()).error(R.drawable.home_car).into(holder.img22);
                holder.name22.setText(models.get(1).getName());

                if (models.get(1).getHighlightsNames() != null && !models.get(1).getHighlightsNames().equals("")) {
                    String[] split = models.get(1).getHighlightsNames().split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            sb.append(split[i] + "  ");
                        }
                    }
                    holder.tag22.setText(sb.toString());
                }
                // The value is already -1; the assignment keeps the choice explicit for the
                // two-model case.
                clickIndex = -1;
            } else if (size >= 3) {
                // With three or more models, the paired row takes the first two and the single row takes
                // the third.
                holder.lin1.setVisibility(View.VISIBLE);
                holder.lin2.setVisibility(View.VISIBLE);
                Glide.with(context).load(models.get(0).getImgPath()).error(R.drawable.home_car).into(holder.img21);
                holder.name21.setText(models.get(0).getName());

                if (models.get(0).getHighlightsNames() != null && !models.get(0).getHighlightsNames().equals("")) {
                    String[] split = models.get(0).getHighlightsNames().split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            sb.append(split[i] + "  ");
                        }
                    }
                    holder.tag21.setText(sb.toString());
                }

                Glide.with(context).load(models.get(1).getImgPath()).error(R.drawable.home_car).into(holder.img22);
                holder.name22.setText(models.get(1).getName());

                if (models.get(1).getHighlightsNames() != null && !models.get(1).getHighlightsNames().equals("")) {
                    String[] split = models.get(1).getHighlightsNames().split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            sb.append(split[i] + "  ");
                        }
                    }
                    holder.tag22.setText(sb.toString());
                }


                // The third model fills the same img, name and tag views that the one-model case
                // uses for model 0.
                Glide.with(context).load(models.get(2).getImgPath()).error(R.drawable.home_car).into(holder.img);
                holder.name.setText(models.get(2).getName());

                if (models.get(2).getHighlightsNames() != null && !models.get(2).getHighlightsNames().equals("")) {
                    String[] split = models.get(2).getHighlightsNames().split(",");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        if (i < 2) {
                            sb.append(split[i] + "  ");
                        }
                    }
                    holder.tag.setText(sb.toString());
                }
                clickIndex = 2;
            }

        } else {
            // All three sections are hidden, but the listeners below are still attached to the
            // hidden views.
            holder.title_lin.setVisibility(View.GONE);
            holder.lin1.setVisibility(View.GONE);
            holder.lin2.setVisibility(View.GONE);
        }


        //更多
        holder.moreTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "" + name turns a null brand name into the text "null", so brandId is never a
                // null extra.
                Intent intent = new Intent(context, WholeCarListActivity.class);
                intent.putExtra("brandId", "" + brand.getBrandName());

                // replaceFirst removes only the first occurrence of that literal, so "热销Foo"
                // becomes "Foo"; the extra is left out when the name is null.
                if (brand.getBrandName() != null) {
                    intent.putExtra("brandName", brand.getBrandName().replaceFirst("热销", ""));
                }

                // typeId is always the int 1 here, so the receiving activity must read it as an
                // int.
                intent.putExtra("typeId", 1);
                context.startActivity(intent);
            }
        });

        // Listeners are replaced on every getView call, so a recycled row's clicks refer to the
        // brand bound now. The index is copied into a final local because the anonymous listener
        // cannot capture clickIndex, which is reassigned above.
        final int finalClickIndex = clickIndex;
        // models is read when the click happens. lin1 is visible only when finalClickIndex is 0 or
        // 2, and both are valid indexes for that layout.
        holder.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MachineInfoActivity.class);
                intent.putExtra("machineId", models.get(finalClickIndex).getId());
                context.startActivity(intent);
            }
        });


        // Opens model 0, the model shown in the img21/name21 pane for both the two-model and the
        // three-or-more layouts.
        holder.info21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MachineInfoActivity.class);
                intent.putExtra("machineId", models.get(0).getId());
                context.startActivity(intent);
            }
        });

        // Opens model 1, the model shown in the img22/name22 pane; that pane is visible only when
        // there are at least two models.
        holder.info22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MachineInfoActivity.class);
                intent.putExtra("machineId", models.get(1).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }


    public List<BrandModel> getNoteEntities() {
        return noteEntities;
    }

    /**
     * Replaces the backing list by reference; the ListView shows it only after
     * notifyDataSetChanged is called.
     */
    public void setNoteEntities(List<BrandModel> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * Fields are package-private so that the generated injector in the same package can assign
     * them.
     */
    class ViewHolder {
        TextView moreTV;
        TextView brand_name;
        TextView hot_tv21;
        ImageView img;
        ImageView img21;
        ImageView img22;
        TextView name;
        TextView tag;
        TextView name21;
        TextView tag21;
        TextView name22;
        TextView tag22;
        LinearLayout lin2;
        LinearLayout info22;
        LinearLayout info21;
        LinearLayout lin1;
        LinearLayout title_lin;

        /**
         * Runs the generated injector, which fills every field from the row view or fails if a
         * required id is missing.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
