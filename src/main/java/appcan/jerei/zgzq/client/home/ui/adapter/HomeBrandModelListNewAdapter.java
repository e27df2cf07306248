/*
 * Binds a fixed two-row grid of up to four BigModel entries, with two cells per row: row 0 shows
 * list indices 0 and 1, row 1 shows indices 2 and 3, and entries past index 3 are not shown.
 * getView inflates item_brand_model_new only when no recycled row is given and caches its views in
 * a ButterKnife-injected ViewHolder. It then fills each cell with an image, a title, an
 * emission/fuel line and up to two highlight tags. Tapping a cell reports the tap through the
 * shared CommPresenter, then opens MachineInfoActivity with the model's id. The constructor keeps
 * the caller's list reference, and getView and the click handlers read it each time they run.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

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
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeBrandModelListNewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Source models, read by index on every bind and tap. getView calls size() without a null
     * check, so callers must pass a non-null list.
     */
    List<BigModel> list;

    public int height;

    public int getHeight() {
        return height;
    }

    CommPresenter commPresenter;
    public HomeBrandModelListNewAdapter(Context context, List<BigModel> list, CommPresenter commPresenter) {
        this.context = context;
        this.list = list;
        this.commPresenter=commPresenter;
    }

    @Override
    public int getCount() {
        // Always two rows, whatever the list size. With one model, the second row still appears
        // but both of its cells are GONE. With six models, only the first four are shown.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list;
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps the visibility and text it showed last. That is why every branch
        // below sets visibility explicitly for both cells and all tags.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand_model_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row 0 fills the left cell from index 0 and the right cell from index 1.
        if (position == 0) {
            if (list.size() >= 1) {
                holder.info21.setVisibility(View.VISIBLE);
                // getIsHot() equal to 1 picks the hot background, and any other value picks the
                // plain one. The Glide image then loads over this background, and home_car
                // replaces it if the load fails.
                if (list.get(0).getIsHot() == 1) {
                    holder.img21.setBackgroundResource(R.drawable.rexiaobeijing_new_yuan);
                } else {
                    holder.img21.setBackgroundResource(R.drawable.beijing_home_new);
                }

                Glide.with(context).load(list.get(0).getImgPath()).error(R.drawable.home_car).into(holder.img21);
                // Brand and drive type are joined with a space, but the category is appended
                // directly. For example, brand "B", drive type "D" and category "C" give "B DC".
                holder.name21.setText(list.get(0).getBrandName() + " " + list.get(0).getDriverTypeName() + list.get(0).getCatName());
                holder.tv_guo1.setText(list.get(0).getEmissionName() + "  " + list.get(0).getFuelName());
                // Highlights are a comma-separated string, and a null or empty value hides both
                // tags. The second tag is reset to GONE first, so a recycled row never keeps an
                // old one, and it is shown only when the split yields exactly two parts. "A,B"
                // shows A and B; "A" or "A," shows only A, because split drops trailing empty
                // strings; "A,B,C" also shows only A.
                if (list.get(0).getHighlightsNames() != null && !list.get(0).getHighlightsNames().equals("")) {
                    String[] s0 = (list.get(0).getHighlightsNames()).split(",");
                    holder.tag21.setVisibility(View.VISIBLE);
                    holder.tag12.setVisibility(View.GONE);
                    if (s0[0] != null) {
                        holder.tag21.setText(s0[0]);
                    }
                    if (s0.length == 2 && s0[1] != null) {
                        holder.tag12.setText(s0[1]);
                        holder.tag12.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tag21.setVisibility(View.GONE);
                    holder.tag12.setVisibility(View.GONE);
                }
            } else {
                holder.info21.setVisibility(View.GONE);
            }
            if (list.size() >= 2) {
                holder.info22.setVisibility(View.VISIBLE);
                if (list.get(1).getIsHot() == 1) {
                    holder.img22.setBackgroundResource(R.drawable.rexiaobeijing_new_yuan);
                } else {
                    holder.img22.setBackgroundResource(R.drawable.beijing_home_new);
                }
                Glide.with(context).load(list.get(1).getImgPath()).error(R.drawable.home_car).into(holder.img22);

                holder.name22.setText(list.get(1).getBrandName() + " " + list.get(1).getDriverTypeName() + list.get(1).getCatName());
                holder.tv_guo2.setText(list.get(1).getEmissionName() + "  " + list.get(1).getFuelName());
                if (list.get(1).getHighlightsNames() != null && !list.get(1).getHighlightsNames().equals("")) {
                    String[] s0 = (list.get(1).getHighlightsNames()).split(",");
                    holder.tag22.setVisibility(View.VISIBLE);
                    holder.tag23.setVisibility(View.GONE);
                    if (s0[0] != null) {
                        holder.tag22.setText(s0[0]);
                    }
                    if (s0.length == 2 && s0[1] != null) {
                        holder.tag23.setText(s0[1]);
                        holder.tag23.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tag22.setVisibility(View.GONE);
                    holder.tag23.setVisibility(View.GONE);
                }
            } else {
                // When there is no second model, the right cell becomes INVISIBLE rather than
                // GONE, so it still takes up its space in the row.
                holder.info22.setVisibility(View.INVISIBLE);
            }

            // Listeners are attached on every bind, replacing those on the recycled views, and
            // they read the list at tap time rather than at bind time. A tap first calls
            // submsgdian with the R.string.baokuantuijian text, the model id as a string and null.
            // It then starts MachineInfoActivity with the id in the "machineId" extra.
            holder.info21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commPresenter.submsgdian(context.getResources().getString(R.string.baokuantuijian),list.get(0).getId()+"",null);
                    Intent intent = new Intent(context, MachineInfoActivity.class);
                    intent.putExtra("machineId", list.get(0).getId());
                    context.startActivity(intent);
                }
            });

            holder.info22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commPresenter.submsgdian(context.getResources().getString(R.string.baokuantuijian),list.get(1).getId()+"",null);
                    Intent intent = new Intent(context, MachineInfoActivity.class);
                    intent.putExtra("machineId", list.get(1).getId());
                    context.startActivity(intent);
                }
            });

        }
        // Row 1 repeats the same binding for indices 2 and 3, and its taps pass
        // R.string.rediantoushi to submsgdian instead.
        if (position == 1) {
            if (list.size() >= 3) {
                holder.info21.setVisibility(View.VISIBLE);
                if (list.get(2).getIsHot() == 1) {
                    holder.img21.setBackgroundResource(R.drawable.rexiaobeijing_new_yuan);
                } else {
                    holder.img21.setBackgroundResource(R.drawable.beijing_home_new);
                }
                Glide.with(context).load(list.get(2).getImgPath()).error(R.drawable.home_car).into(holder.img21);
                holder.name21.setText(list.get(2).getBrandName() + " " + list.get(2).getDriverTypeName() + list.get(2).getCatName());
                holder.tv_guo1.setText(list.get(2).getEmissionName() + "  " + list.get(2).getFuelName());
                if (list.get(2).getHighlightsNames() != null && !list.get(2).getHighlightsNames().equals("")) {
                    String[] s0 = (list.get(2).getHighlightsNames()).split(",");
                    holder.tag21.setVisibility(View.VISIBLE);
                    holder.tag12.setVisibility(View.GONE);
                    if (s0[0] != null) {
                        holder.tag21.setText(s0[0]);
                    }
                    if (s0.length == 2 && s0[1] != null) {
                        holder.tag12.setText(s0[1]);
                        holder.tag12.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tag21.setVisibility(View.GONE);
                    holder.tag12.setVisibility(View.GONE);
                }
            } else {
                holder.info21.setVisibility(View.GONE);
            }
            if (list.size() >= 4) {
                holder.info22.setVisibility(View.VISIBLE);
                if (list.get(3).getIsHot() == 1) {
                    holder.img22.setBackgroundResource(R.drawable.rexiaobeijing_new_yuan);
                } else {
                    holder.img22.setBackgroundResource(R.drawable.beijing_home_new);
                }
                Glide.with(context).load(list.get(3).getImgPath()).error(R.drawable.home_car).into(holder.img22);

                holder.name22.setText(list.get(3).getBrandName() + " " + list.get(3).getDriverTypeName() + list.get(3).getCatName());
                holder.tv_guo2.setText(list.get(3).getEmissionName() + "  " + list.get(3).getFuelName());
                if (list.get(3).getHighlightsNames() != null && !list.get(3).getHighlightsNames().equals("")) {
                    String[] s0 = (list.get(3).getHighlightsNames()).split(",");
                    holder.tag22.setVisibility(View.VISIBLE);
                    holder.tag23.setVisibility(View.GONE);
                    if (s0[0] != null) {
                        holder.tag22.setText(s0[0]);
                    }
                    if (s0.length == 2 && s0[1] != null) {
                        holder.tag23.setText(s0[1]);
                        holder.tag23.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tag22.setVisibility(View.GONE);
                    holder.tag23.setVisibility(View.GONE);
                }
            } else {
                // With exactly three models, the right cell stays INVISIBLE to keep the row's
                // layout, as in row 0. With fewer than three, the left cell is already GONE, so
                // this cell is collapsed to GONE too and the row is empty.
                if (list.size() == 3) {
                    holder.info22.setVisibility(View.INVISIBLE);
                } else {
                    holder.info22.setVisibility(View.GONE);
                }
            }

            holder.info21.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commPresenter.submsgdian(context.getResources().getString(R.string.rediantoushi),list.get(2).getId()+"",null);
                    Intent intent = new Intent(context, MachineInfoActivity.class);
                    intent.putExtra("machineId", list.get(2).getId());
                    context.startActivity(intent);
                }
            });

            holder.info22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commPresenter.submsgdian(context.getResources().getString(R.string.rediantoushi),list.get(3).getId()+"",null);
                    Intent intent = new Intent(context, MachineInfoActivity.class);
                    intent.putExtra("machineId", list.get(3).getId());
                    context.startActivity(intent);
                }
            });

        }


        return convertView;
    }


    List<BrandModel> noteEntities;

    public List<BrandModel> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<BrandModel> noteEntities) {
        this.noteEntities = noteEntities;
    }

    /**
     * Holds the views of one item_brand_model_new row, bound by id through ButterKnife.inject in
     * the constructor. It is stored as the row's tag, so recycled rows skip the view lookups.
     */
    class ViewHolder {
        @InjectView(R.id.img21)
        ImageView img21;
        @InjectView(R.id.img22)
        ImageView img22;
        @InjectView(R.id.name21)
        TextView name21;
        @InjectView(R.id.tag21)
        TextView tag21;
        @InjectView(R.id.tag12)
        TextView tag12;
        @InjectView(R.id.name22)
        TextView name22;
        @InjectView(R.id.tag23)
        TextView tag23;
        @InjectView(R.id.tag22)
        TextView tag22;
        @InjectView(R.id.tv_guo1)
        TextView tv_guo1;
        @InjectView(R.id.tv_guo2)
        TextView tv_guo2;
        @InjectView(R.id.lin2)
        LinearLayout lin2;
        @InjectView(R.id.info22)
        LinearLayout info22;
        @InjectView(R.id.info21)
        LinearLayout info21;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
