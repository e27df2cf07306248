/*
 * Callbacks for a task screen: task and daily task lists, the current score as text, member
 * options, a failure message, and startTime with no data.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.entity.TaskDayMode;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;

import com.ixsaro.base.view.BaseView;

import java.util.List;

public interface TaskView extends BaseView {
    void gettasklsit(List<TaskMode> data);
    void getnowScore(String data);
    void getOptionsList(List<MemberCenterBean> mOptionsList);
    void findFail(String msg);
    void startTime();
    void gettaskdaylsit(TaskDayMode taskDayMode);
}
