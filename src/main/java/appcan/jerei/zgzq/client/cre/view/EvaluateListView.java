/*
 * Callbacks for a comment list screen: the first page, further pages, and the end of a load-more,
 * each delivered as a BaseListResponse of StationComment.
 */
package appcan.jerei.zgzq.client.cre.view;

import appcan.jerei.base.https.BaseListResponse;

import com.ixsaro.base.view.BaseView;
import com.ixsaro.model.StationComment;

public interface EvaluateListView extends BaseView {

    /**
     * 获取评论列表
     */
    void loadEvaluateList(BaseListResponse<StationComment> modelBaseListResponse);

    /**
     * 获取更多信息
     */
    void loadMoreEvaluateList(BaseListResponse<StationComment> modelBaseListResponse);

    /**
     * 加载更多完成后
     */
    void loadMoreComplete(BaseListResponse<StationComment> modelBaseListResponse);
}
