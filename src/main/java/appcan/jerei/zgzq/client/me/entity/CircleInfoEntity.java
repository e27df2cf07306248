/*
 * Holds a user's circle statistics (posts, collections, likes, fans, following, comments) as
 * read-only boxed counts. There is no constructor and no setter, so every field stays null unless
 * deserialization sets it.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class CircleInfoEntity implements Serializable {
    /**
     * Integer rather than int, so an absent count stays null; unboxing it to int would throw
     * NullPointerException.
     */
    private Integer postCount;
    private Integer collectionCount;
    private Integer totalLikes;
    private Integer fansCount;
    private Integer followingCount;
    private Integer commentCount;

    public Integer getPostCount() {
        return postCount;
    }

    public Integer getCollectionCount() {
        return collectionCount;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }
}
