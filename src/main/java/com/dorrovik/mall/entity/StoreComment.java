/*
 * Holds one comment of a store's comment list, together with the store's reply and the user's
 * follow-up, as plain fields. The class has getters only and no constructors, so its values come
 * solely from reflection-based parsing. Tags and pictures are kept as lists of strings.
 */
package com.dorrovik.mall.entity;

import java.util.List;

/**
 * One user comment on a store, with the store's reply and the user's follow-up.
 */
public class StoreComment {

    /** 1 hides the user's name and picture */
    private int anonymous;
    private String userImg;
    private String userNickName;
    private long createTime;
    private String commentContent;
    private List<String> tagNames;
    private List<String> pics;
    private float star;
    private String followCommentContent;
    private String replyComment;

    public int getAnonymous() {
        return anonymous;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public List<String> getPics() {
        return pics;
    }

    public float getStar() {
        return star;
    }

    public String getFollowCommentContent() {
        return followCommentContent;
    }

    public String getReplyComment() {
        return replyComment;
    }
}
