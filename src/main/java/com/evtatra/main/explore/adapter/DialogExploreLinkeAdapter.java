/*
 * Shows a node's links as a RecyclerView list. Each entry's titleType picks its row: 1 gives a
 * heading row and other values a content row, while view type 101 gives a footer row. The caller
 * fills the public fields nodeLinks, actionListener and footerVisible. getItemCount,
 * getItemViewType and onBindViewHolder all read nodeLinks by position, and onBindViewHolder fills
 * the holder class that onCreateViewHolder built for that type. Content rows send item clicks to a
 * LinkItemClickListener and delete taps to actionListener.
 */
package com.evtatra.main.explore.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtatra.main.R;
import com.evtatra.main.explore.request.LinkesBean;

import app.explore.node.ExploreApi;

import java.util.List;

public class DialogExploreLinkeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LinkesBean.NodeLink> nodeLinks;
    public OnLinkActionListener actionListener;

    public boolean footerVisible;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never asked
        // about it.
        if (nodeLinks == null) {
            return 0;
        }
        return nodeLinks.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (!footerVisible) {
            return nodeLinks.get(position).titleType;
        } else {
            // With the footer shown, the position one past the last link maps to the footer type
            // 101; for a list of 4 links that is position 4.
            if (position == nodeLinks.size()) {
                return 101;
            }
            return nodeLinks.get(position).titleType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinkesBean.NodeLink nodeLink = nodeLinks.get(position);
        // A null entry leaves the holder as it was, including its text and listeners.
        if (nodeLink == null) {
            return;
        }

        //--- Title View
        if (holder instanceof DialogExploreLinkeAdapter.TitleHolder) {
            ((DialogExploreLinkeAdapter.TitleHolder) holder).bindView(nodeLink);
        }

        if (holder instanceof DialogExploreLinkeAdapter.ViewHoder) {
            ((DialogExploreLinkeAdapter.ViewHoder) holder).bindView(nodeLink, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 101 matches the footer type from getItemViewType and 1 matches a heading titleType; any
        // other value, such as 0 or 2, falls through to a content row.
        if (viewType == 101) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_footer, parent, false);
            return new DialogExploreLinkeAdapter.FooterHolder(mView);
        }

        if (viewType == 1) {//--- Title View
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_explore_details_node_title, parent, false);
            return new DialogExploreLinkeAdapter.TitleHolder(mView);
        }

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_explore_details_cont, parent, false);
        return new DialogExploreLinkeAdapter.ViewHoder(mView);
    }


    public class ViewHoder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final ImageView coverView;
        public final View deleteView;
        public View itemRoot;

        public ViewHoder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            coverView = itemView.findViewById(R.id.iv_cover);
            deleteView = itemView.findViewById(R.id.iv_delet);
        }

        /**
         * The title falls back in three steps: the article content if it is non-empty, else the
         * article item title if that is non-empty, else the placeholder string. The placeholder is
         * also used when there is no article at all.
         */
        public void bindView(LinkesBean.NodeLink link, int position) {
            LinkesBean.NodeLink.Article article = link.getArticle();

            if (article == null)
                titleView.setText(titleView.getContext().getString(R.string.explore_detlia_add_no_linke_content));

            // The update time becomes a string by appending an empty string, and
            // DialogExploreNodesAdapter.formatTime then formats it.
            timeView.setText(DialogExploreNodesAdapter.formatTime(link.getUpdateTime() + ""));
            if (article != null) {
                if (TextUtils.isEmpty(article.getArticleContent())) {
                    if (TextUtils.isEmpty(article.getArtItemTitle())) {
                        titleView.setText(titleView.getContext().getString(R.string.explore_detlia_add_no_linke_content));
                    } else {
                        titleView.setText(article.getArtItemTitle());
                    }
                } else {
                    titleView.setText(article.getArticleContent());
                }

                // An empty cover URL hides the image, and the value -1 shows the bundled music
                // cover. Any other value is appended to ExploreApi's base URL and loaded with
                // Glide, so a value of /a.png loads the base URL followed by /a.png.
                if (!TextUtils.isEmpty(link.getCoverUrl())) {
                    coverView.setVisibility(View.VISIBLE);
                    if (link.getCoverUrl().equals("-1")) {
                        coverView.setImageDrawable(coverView.getContext().getDrawable(R.drawable.explore_edit_music_cover));
                    } else {
                        Glide.with(itemRoot.getContext()).load(ExploreApi.Companion.getInstance().getBaseUrl() + link.getCoverUrl()).into(coverView);
                    }

                } else {
                    coverView.setVisibility(View.GONE);
                }

            } else {
                titleView.setText(titleView.getContext().getString(R.string.explore_detlia_add_no_linke_content));
                coverView.setVisibility(View.GONE);
            }

            // The click listener is replaced on every bind, so a recycled row never keeps the
            // previous link; article may be null when passed here.
            itemRoot.setOnClickListener(new LinkItemClickListener(this, article, link));

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // position is captured at bind time, so if items shift without a rebind,
                        // this listener reports the old index.
                        actionListener.onLinkClick(position, link);
                    }
                }
            });
        }


    }


    public class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_name);
        }


        /**
         * An empty titleName returns before any text or listener is set, so a recycled heading row
         * keeps what it showed before.
         */
        public void bindView(LinkesBean.NodeLink nodeLink) {
            if (TextUtils.isEmpty(nodeLink.titleName)) {
                return;
            }

            // If the connection string contains the checked character, the fixed suffix in the
            // code is appended after the name, and the highlight ends three characters before the
            // end. For a prefix of length P and the name Abc, titleStr has length P+8 and the span
            // covers P to P+5, which is the name plus the two spaces. Otherwise the highlight runs
            // from the end of the prefix to the end of the text.
            if (titleView.getContext().getResources().getString(R.string.explore_detlia_connection).contains("与")) {
                String titleStr = titleView.getContext().getResources().getString(R.string.explore_detlia_connection)
                        + nodeLink.titleName + "  的连接";
                SpannableString spannableString = new SpannableString(titleStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#597EF7")),
                        titleView.getContext().getResources().getString(R.string.explore_detlia_connection).length(),
                        titleStr.length() - 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);
            } else {
                String titleStr = titleView.getContext().getResources().getString(R.string.explore_detlia_connection) + nodeLink.titleName;
                SpannableString spannableString = new SpannableString(titleStr);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#597EF7")),
                        titleView.getContext().getResources().getString(R.string.explore_detlia_connection).length(),
                        titleStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(spannableString);
            }

            titleView.setOnClickListener(new LinkTitleClickListener(this, nodeLink));
        }

    }


    public class FooterHolder extends RecyclerView.ViewHolder {

        /**
         * A footer row binds no data; it is only the inflated rv_item_footer layout.
         */
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnLinkActionListener {
        public void onLinkClick(int position, LinkesBean.NodeLink linkBean);

        public void onLinkDelete(String id);
    }
}
