/*
 * Binds each StationComment into a BaseQuickAdapter row. The nickname, content and add date go
 * into text views, the head image loads through GlideUtils, and an official badge is shown for
 * official comments. Implementing LoadMoreModule lets the list attach load-more paging to this
 * adapter, which keeps no paging state of its own.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.widget.ImageView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixsaro.model.StationComment;

import java.util.List;

public class CommentDataAdapter extends BaseQuickAdapter<StationComment, BaseViewHolder> implements LoadMoreModule {


    public CommentDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CommentDataAdapter(int layoutResId,  List<StationComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationComment item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_content, item.getContent());

        helper.setText(R.id.tv_add_time, item.getAddDate());
        // The same default head drawable is passed as both trailing drawable arguments, so a
        // missing or failed head image still falls back to it.
        GlideUtils.loadRoundCropImage(getContext(), item.getHeadImg(), (ImageView) helper.getView(R.id.iv_icon),
                22, 0, R.drawable.headmoren, R.drawable.headmoren);

        // Only an isOfficial value of exactly 1 shows the badge. Any other value, including 0,
        // hides it.
        helper.setVisible(R.id.ivHeadImageV, item.getIsOfficial()==1);

    }

    private void loadNextPageData() {
    }


}
