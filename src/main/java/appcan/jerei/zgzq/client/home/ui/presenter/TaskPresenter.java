/*
 * Connects the task screen's view to the CommBiz singleton for the current score, the daily task
 * list, consecutive sign-in data, the sign-in action and member options. Each method issues one
 * request and forwards the result to a TaskView callback. Only the sign-in reports a failure to
 * the view, through both showMessage and findFail; the other handlers ignore failures, and
 * getOptions writes the error to standard output only.
 */
package appcan.jerei.zgzq.client.home.ui.presenter;

import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;
import appcan.jerei.zgzq.client.home.ui.entity.TaskDayMode;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;
import appcan.jerei.zgzq.client.home.ui.view.TaskView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;

import com.zaltemex.netowrk.listen.RequestCall;

import java.util.List;

public class TaskPresenter {

    private TaskView taskView;

    public TaskPresenter(TaskView taskView) {
        this.taskView = taskView;
    }

    /**
     * The current score comes back as a String and reaches getnowScore unparsed.
     */
    public void userscore(){
        CommBiz.instance().userscore(new RequestCall<String>() {
            @Override
            public void success(String s) {
                taskView.getnowScore(s);
            }

            @Override
            public void failed(String string, int type) {

            }
        });
    }

    /**
     * The score is passed to CommBiz unchanged, and the returned task list goes to gettasklsit as
     * is.
     */
    public void EVERYDAYTASKLIST(int score){
        CommBiz.instance().EVERYDAYTASKLIST(score, new RequestCall<List<TaskMode>>() {
            @Override
            public void success(List<TaskMode> taskModes) {
                taskView.gettasklsit(taskModes);
            }

            @Override
            public void failed(String string, int type) {

            }
        });
    }

    public void SCORECONTIUNE(){
        CommBiz.instance().SCORECONTIUNE(new RequestCall<TaskDayMode>() {
            @Override
            public void success(TaskDayMode taskDayMode) {
                taskView.gettaskdaylsit(taskDayMode);
            }

            @Override
            public void failed(String string, int type) {

            }
        });
    }

    /**
     * A successful sign-in sends no data to the view: the returned string is discarded and only
     * startTime is called.
     */
    public void qiandao() {
        CommBiz.instance().setqiandao(new RequestCall<String>() {
            @Override
            public void success(String s) {
                taskView.startTime();
            }

            @Override
            public void failed(String string, int type) {
                // The same failure text is shown as a message first and then handed to findFail.
                taskView.showMessage(string);
                taskView.findFail(string);
            }
        });
    }
    public void getOptions(){
        CommBiz.instance().getOptions(new RequestCall<List<MemberCenterBean>>() {
            @Override
            public void success(List<MemberCenterBean> options) {
                // These console prints run on success and on failure but never reach the view.
                System.out.println("member info  ============== start. ");
                taskView.getOptionsList(options);
            }

            @Override
            public void failed(String info, int type) {

                System.out.println("member info  ============== error"+info);
            }
        });
    }
}
