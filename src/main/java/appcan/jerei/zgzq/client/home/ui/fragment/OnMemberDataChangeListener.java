/*
 * Callback contract for handing a changed MemberCenterBean to a listener.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

import appcan.jerei.zgzq.client.home.ui.entity.MemberCenterBean;

public interface OnMemberDataChangeListener {
    /**
     * 改变会员等级
     * @param memberCenterBean
     */
    void onMemberDataChanged(MemberCenterBean memberCenterBean);
}
