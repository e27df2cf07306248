/*
 * Holds a member title and three integer benefit switches, and turns the switches into an ordered
 * list of on/off flags.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.util.Arrays;
import java.util.List;

public class MemberLevelData {
    /**
     * A switch counts as on only when it equals exactly 1; 0, 2 and -1 all count as off.
     */
    public int rebateSwitch;
    public int exchangeSwitch;
    public int lotterySwitch;
    public String memberTitle;

    public MemberLevelData(String memberTitle, int rebateSwitch, int exchangeSwitch, int lotterySwitch) {
        this.rebateSwitch = rebateSwitch;
        this.exchangeSwitch = exchangeSwitch;
        this.lotterySwitch = lotterySwitch;
        this.memberTitle = memberTitle;
    }

    /**
     * Returns the flags in the fixed order rebate, exchange, lottery. For example, switches (1, 0,
     * 1) give [true, false, true]. The list comes from Arrays.asList, so it has a fixed size and
     * add or remove throws UnsupportedOperationException.
     */
    public List<Boolean> getBenefitStatusList() {
        return Arrays.asList(
                rebateSwitch == 1,
                exchangeSwitch == 1,
                lotterySwitch == 1
        );
    }
}
