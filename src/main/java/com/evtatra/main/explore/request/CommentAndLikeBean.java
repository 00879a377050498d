/*
 * Holds an item's like state and its comment and like counts as public ints with plain accessors.
 * alreadyLike is an int rather than a boolean, and nothing is validated or derived.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

/**
 * 评论和喜欢的bean
 *
 */
@Keep
public class CommentAndLikeBean {
  /** 是否喜欢 */
  public int alreadyLike;
  /** 评论数 */
  public int commentCount;
  /** 喜欢数 */
  public int likeCount;
  public int getAlreadyLike() {
    return alreadyLike;
  }

  public int getCommentCount() {
    return commentCount;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public void setAlreadyLike(int alreadyLike) {
    this.alreadyLike = alreadyLike;
  }

  public void setCommentCount(int commentCount) {
    this.commentCount = commentCount;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }
}
