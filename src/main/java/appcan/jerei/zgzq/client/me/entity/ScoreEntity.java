/*
 * Holds a single integer, the member's current score, which is delivered to MeView.getMyScore.
 */
package appcan.jerei.zgzq.client.me.entity;

public class ScoreEntity {
    private int nowScore;

    public int getNowScore() {
        return nowScore;
    }

    public void setNowScore(int nowScore) {
        this.nowScore = nowScore;
    }
}
