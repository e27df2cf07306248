/*
 * Fills a list of service stations, one row per StationEntity, with name, optional level,
 * distance, address, main work, phone numbers, score and a flow of strength tags. On each bind,
 * buildStrengthenServiceStr assembles a tag string. initStrengthenTag then strips its whitespace,
 * splits it on the #,# separator and hands the pieces to a TagFlowLayout, where #123# pieces
 * become zero-height full-width breaks. Tapping either phone line opens a confirm dialog through
 * showAlertDialog. Confirming starts the dialer with the number read back from that row's text.
 */
package appcan.jerei.zgzq.client.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melrevan.widget.IOSAlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class StationPop2ListAdapter extends BaseAdapter {
    List<StationEntity> noteEntities;
    private Context context;
    public int height;

    public int getHeight() {
        return height;
    }

    public StationPop2ListAdapter(Context context,
                                     List<StationEntity> noteEntities) {
        this.context = context;
        this.noteEntities = noteEntities;
    }

    @Override
    public int getCount() {
        return noteEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return noteEntities.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        StationPop2ListAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.station_pop_item, viewGroup, false);
            // ButterKnife binds the holder's fields once per inflated row, and recycled rows reuse
            // them through the tag.
            holder = new StationPop2ListAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (StationPop2ListAdapter.ViewHolder) view.getTag();
        }
        // Final copy so the click callbacks below can read this row's phone text views.
        final StationPop2ListAdapter.ViewHolder holder1 = holder;
        final StationEntity entity = (StationEntity) getItem(position);
        holder.name.setText(entity.getName());
        // The level view is hidden when server_level is empty, so a recycled row never shows a
        // previous station's level.
        if (!StringUtils.isEmpty(entity.getServer_level())) {
            holder.level.setVisibility(View.VISIBLE);
            holder.level.setText(entity.getServer_level());
        } else {
            holder.level.setVisibility(View.GONE);
        }
        // Rounds to two decimals: a distance of 3.14159 gives 314 / 100.0 = 3.14, shown as 3.14Km.
        holder.store.setText(Math.round(entity.getDistance() * 100.0) / 100.0 + "Km");
        holder.addr.setText(entity.getAddress());
        holder.brand.setText("主营业务：" + entity.getMainWork());
        holder.serviceStrengths.setText("服务站强项：");
        // Only the first space-separated number is shown, so a value holding two numbers shows
        // just the first; a null or empty value clears the text.
        if (null != entity.getMobile() && !entity.getMobile().equals("")) {
            String[] w = entity.getMobile().split(" ");
            if (w.length > 0) holder.mobile.setText("手机号码：" + w[0]);
            else holder.mobile.setText("");
        } else holder.mobile.setText("");

        if (null != entity.getTelephone() && !entity.getTelephone().equals("")) {
            String[] w = entity.getTelephone().split(" ");
            if (w.length > 0) holder.servmobile.setText("服务热线：" + w[0]);
            else holder.servmobile.setText("");
        } else holder.servmobile.setText("");

        // A general score of zero hides the whole score block.
        if (entity.getGeneralScore() != 0) {
            holder.scoreLin.setVisibility(View.VISIBLE);
            holder.score.setText(entity.getGeneralScore() + "");
        } else {
            holder.scoreLin.setVisibility(View.GONE);
        }
        initStrengthenTag(holder.tagFlowStrengthen, entity);

        // 点击调起电话
        holder.mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog("温馨提示", "是否拨打电话", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent call = new Intent("android.intent.action.DIAL");
                        // The number is rebuilt from the displayed text with its prefix stripped,
                        // so the first number shown is the one dialed.
                        call.setData(Uri.parse("tel:"+ holder1.mobile.getText().toString().replace("手机号码：", "")));
                        context.startActivity(call);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
        // 点击调起电话
        holder.servmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog("温馨提示", "是否拨打电话", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent call = new Intent("android.intent.action.DIAL");
                        // Same as the mobile line, stripping the hotline prefix instead.
                        call.setData(Uri.parse("tel:"+ holder1.servmobile.getText().toString().replace("服务热线：", "")));
                        context.startActivity(call);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });

        return view;
    }

    /**
     * 加载强项Tag
     */
    private void initStrengthenTag(TagFlowLayout tagFlowStrengthen, StationEntity stationInfo) {
        String strengthenLabelStr = buildStrengthenServiceStr(stationInfo);
        strengthenLabelStr = strengthenLabelStr.replaceAll("\\s+", "");  //去除所有空白字符，按照“#,#”分割
        // A string such as A#,##123##,#B splits into A, #123#, B; split drops the trailing empty
        // piece left by a final separator.
        String strengthenLabelStrs[] = strengthenLabelStr.split("#,#");
        // An empty string hides the flow layout, though the adapter is still set with the single
        // empty piece.
        if (TextUtils.isEmpty(strengthenLabelStr)) {
            tagFlowStrengthen.setVisibility(View.GONE);
        } else {
            tagFlowStrengthen.setVisibility(View.VISIBLE);
        }
        tagFlowStrengthen.setAdapter(new TagAdapter<String>(Arrays.asList(strengthenLabelStrs)) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                if ("#123#".equals(text)) {//标记处放一个占满整行、高度为0的View，使后面的标签另起一行
                    View divideView = new View(parent.getContext());
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    divideView.setLayoutParams(params);

                    return divideView;
                }
                // Every other piece becomes an item_main_work TextView at 13sp.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_main_work, parent, false);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setText(text);
                return tv;
            }
        });
        // Tag taps get a handler that takes no action and returns false.
        tagFlowStrengthen.setOnTagClickListener((view, position, parent) -> false);
    }

    /**
     * 构建强项服务String
     */
    private String buildStrengthenServiceStr(StationEntity entity) {
        // Pieces are joined by #,#, and #123# pieces mark line breaks: the station type gets a
        // line of its own, the three new-energy entries share the next line, and a break follows
        // them whenever anything has been written so far.
        StringBuilder labelStr = new StringBuilder();
        String seniorTechnicianFlag = cleanValue(entity.getSeniorTechnicianFlag());//高级技师
        String stationType = cleanValue(entity.getStationType());//服务站类别
        if (!TextUtils.isEmpty(stationType)) {
            labelStr.append(stationType);
            // The type is followed by a separator, a #123# break piece and another separator.
            labelStr.append("#,##123##,#");
        }
        if (!TextUtils.isEmpty(entity.getNewEnergyRepairFlag())) {
            labelStr.append("新能源维修：");
            labelStr.append(cleanValue(entity.getNewEnergyRepairFlag()));
            labelStr.append("#,#");
        }
        if (!TextUtils.isEmpty(entity.getNewEnergyCapability())) {
            labelStr.append("新能源维修能力：");
            labelStr.append(cleanValue(entity.getNewEnergyCapability()));
            labelStr.append("#,#");
        }
        if (!TextUtils.isEmpty(entity.getNewEnergyBrand())) {
            labelStr.append("新能源大总成品牌：");
            labelStr.append(cleanValue(entity.getNewEnergyBrand()));
            labelStr.append("#,#");
        }

        // Example: type X plus new-energy repair Y gives X#,##123##,#新能源维修：Y#,##123##,#, which
        // splits into X, #123#, 新能源维修：Y, #123#.
        if (!TextUtils.isEmpty(labelStr)) {
            labelStr.append("#123##,#");   //强项单独一行
        }

        // Wheel alignment and gas cylinder repair are added only when the senior technician flag
        // is not 否; a null flag cleans to an empty string and so still lets them through.
        if (!TextUtils.isEmpty(entity.getWheelAlignmentFlag())
                && !TextUtils.equals(seniorTechnicianFlag, "否")) {
            labelStr.append("四轮定位：");
            labelStr.append(cleanValue(entity.getWheelAlignmentFlag()));
            labelStr.append("#,#");
        }
        if (!TextUtils.isEmpty(entity.getAirbotRepairFlag()) && !TextUtils.equals(seniorTechnicianFlag, "否")) {
            labelStr.append("气瓶维修：");
            // The last piece carries no trailing separator.
            labelStr.append(cleanValue(entity.getAirbotRepairFlag()));
        }

        return labelStr.toString();
    }

    /**
     * Null becomes an empty string; any other value becomes its toString with every whitespace run
     * removed.
     */
    private String cleanValue(Object obj) {
        if (obj != null) {
            return obj.toString().replaceAll("\\s+", "");
        }
        return "";
    }
    /**
     * 信息提示对话框
     */
    public void showAlertDialog(String title, String msg, String positiveTxt,
                                View.OnClickListener positiveLis, String negativeTxt,
                                View.OnClickListener negativeLis) {
        IOSAlertDialog dialog = new IOSAlertDialog(context).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(positiveTxt, positiveLis);
        // The negative button is added only when its label is non-empty; both phone dialogs pass
        // 取消 with a listener that does nothing.
        if (!TextUtils.isEmpty(negativeTxt)) {
        dialog.setNegativeButton(negativeTxt, negativeLis);
        }
        dialog.show();
    }


    public List<StationEntity> getNoteEntities() {
        return noteEntities;
    }

    public void setNoteEntities(List<StationEntity> noteEntities) {
        // Only replaces the reference; notifyDataSetChanged must follow for the list to redraw.
        this.noteEntities = noteEntities;
    }

    class ViewHolder {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.level)
        TextView level;
        @InjectView(R.id.store)
        TextView store;
        @InjectView(R.id.addr)
        TextView addr;
        @InjectView(R.id.brand)
        TextView brand;
        @InjectView(R.id.mobile)
        TextView mobile;
        @InjectView(R.id.servmobile)
        TextView servmobile;
        @InjectView(R.id.score)
        TextView score;
        @InjectView(R.id.scoreLin)
        LinearLayout scoreLin;
        @InjectView(R.id.service_strengths)
        TextView serviceStrengths;
        @InjectView(R.id.id_flowlayout_strengthen)
        TagFlowLayout tagFlowStrengthen;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
