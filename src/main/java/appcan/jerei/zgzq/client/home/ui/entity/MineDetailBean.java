/*
 * The outer class has no fields of its own; all of its data sits in the nested DataBean.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;

public class MineDetailBean implements Serializable {

    /**
     * Holds a level name plus the growth value and the growth needed for the next level, both ints
     * that read 0 when unset.
     */
    public static class DataBean implements Serializable {
        private String levelName;
        private int growthValue;
        private int nextLevelNeedGrowth;

        public String getLevelName() {
            return levelName;
        }

        public int getGrowthValue() {
            return growthValue;
        }

        public int getNextLevelNeedGrowth() {
            return nextLevelNeedGrowth;
        }
    }
}
