/*
 * Holds one page of nodes plus a hasNext flag. Nodes may arrive under node or under data; the two
 * lists are kept separately with their own accessors and are never merged.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ExploreList {
  private boolean hasNext;
  private List<Node> node;
  private List<Node> data;

  public List<Node> getData() {
    return data;
  }

  public List<Node> getNode() {
    return node;
  }

  public boolean isHasNext() {
    return hasNext;
  }

  public void setData(List<Node> data) {
    this.data = data;
  }

  public void setHasNext(boolean hasNext) {
    this.hasNext = hasNext;
  }

  public void setNode(List<Node> node) {
    this.node = node;
  }
}
