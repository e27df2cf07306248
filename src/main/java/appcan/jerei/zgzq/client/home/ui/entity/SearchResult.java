/*
 * Groups search hits by section. The notice, topic, car_bible and activity lists share the
 * SearchItem shape, while circle holds its own separate lists of posts and topics.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {
    /**
     * Each list stays null when its section is not filled, so callers must check it before
     * iterating, and the getters return the lists themselves.
     */
    private List<SearchItem> notice;
    private List<SearchItem> topic;
    private List<SearchItem> car_bible;
    private List<SearchItem> activity;
    private CircleBean circle;

    public List<SearchItem> getNotice() {
        return notice;
    }

    public List<SearchItem> getTopic() {
        return topic;
    }

    public List<SearchItem> getCar_bible() {
        return car_bible;
    }

    public List<SearchItem> getActivity() {
        return activity;
    }

    public CircleBean getCircle() {
        return circle;
    }

    /**
     * One hit in any of the four flat sections; the notice and activity fields stay null for hits
     * that do not carry them.
     */
    public static class SearchItem implements Serializable {
        private int id;
        private String title;
        /**
         * noticeType is a boxed Integer, so a missing value is null rather than 0 and must be
         * checked before unboxing.
         */
        private Integer noticeType;
        private String noticeLink;
        private String activityUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Integer getNoticeType() {
            return noticeType;
        }

        public String getNoticeLink() {
            return noticeLink;
        }

        public String getActivityUrl() {
            return activityUrl;
        }
    }

    /**
     * circle has two item types of its own: PostItem adds a nickname to the id and title, and
     * TopicItem adds an intro.
     */
    public static class CircleBean implements Serializable {
        private List<PostItem> post;
        private List<TopicItem> topic;

        public List<PostItem> getPost() {
            return post;
        }

        public List<TopicItem> getTopic() {
            return topic;
        }

        public static class PostItem implements Serializable {
            private int id;
            private String title;
            private String nickName;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class TopicItem implements Serializable {
            private int id;
            private String title;
            private String intro;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
