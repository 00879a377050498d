/*
 * A click listener tied to one row's link and article: onClick copies them into a fresh NodeData
 * and starts ExploreEditActivity from the tapped view's context, so nothing is shared between
 * rows.
 */
package com.evtatra.main.explore.adapter;

import android.content.Intent;
import android.view.View;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.LinkesBean;
import com.evtatra.main.explore.request.NodeData;

/**
 * A tap on a link row opens its content in the editor, as the rows of DialogExploreNodesAdapter
 * do: the link's id, with its article's text when it has one.
 */
public final class LinkItemClickListener implements View.OnClickListener {
    public final DialogExploreLinkeAdapter.ViewHoder holder;
    public final LinkesBean.NodeLink.Article article;
    public final LinkesBean.NodeLink link;

    public LinkItemClickListener(DialogExploreLinkeAdapter.ViewHoder holder, LinkesBean.NodeLink.Article article, LinkesBean.NodeLink link) {
        this.holder = holder;
        this.article = article;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        NodeData data = new NodeData();
        data.setId(link.getId());
        // A link without an article still opens, with null content rather than a failure.
        data.articleContent = article == null ? null : article.getArticleContent();
        // A missing node name is passed on as the empty string, so the editor never gets null
        // here.
        data.setNodeName(link.getNodeName() != null ? link.getNodeName() : "");
        data.reported_type = 2;
        Intent intent = new Intent();
        // putExtra accepts NodeData only as a Parcelable or Serializable, so that type has to stay
        // one of them for this call to compile.
        intent.putExtra("EXTRA_NODE_DATA", data);
        intent.setClass(view.getContext(), ExploreEditActivity.class);
        view.getContext().startActivity(intent);
    }
}
