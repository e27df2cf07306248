/*
 * Callback for joining and leaving a room, each tagged by flag.
 */
package appcan.jerei.zgzq.client.common.group;

public interface OnVideoDragListener {
    void onJoinRoom(String flag);//加入房间

    void onCloseRoom(String flag);//退出房间
}
