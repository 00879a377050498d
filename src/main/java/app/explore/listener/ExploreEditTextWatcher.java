/*
 * Watches the edit screen's text to track edit timing and autosaves, and to maintain the per-user
 * empty-article marker in KvStore.
 */
package app.explore.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.evtatra.main.explore.activity.ExploreEditActivity;

import app.ui3.UserInfo;
import app.util.AppUtils;
import app.util3.KvStore;

public final class ExploreEditTextWatcher implements TextWatcher {

    public final ExploreEditActivity activity;

    public ExploreEditTextWatcher(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        long current = System.currentTimeMillis();
        // 两次输入间隔小于 1 秒时不发送自动保存消息
        if (current - activity.getOpenedAt() < 1000) {
            activity.setHasChanged(false);
        } else {
            activity.setHasChanged(true);
        }
        activity.setOpenedAt(System.currentTimeMillis());
        // For commentType 2, text identical to extraText is not marked as pending.
        if (!(activity.getExtraText() != null && activity.getExtraText().equals(s.toString()) && activity.getCommentType() == 2)) {
            activity.setPendingSave(true);
            if (activity.getHasChanged()) {
                // Message 1 is sent only when the gap check above passed.
                activity.handler.sendEmptyMessage(1);
            }
        }
        if (activity.getCommentType() == 2) {
            if (activity.canExitWithoutSaving()) {
                if (activity.draftEnabled) {
                    // Unlike the resource callback, the text is checked here without trimming.
                    if (TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(activity.getArticleIdKey()) && activity.isDirty() && activity.getImageItems().size() == 0 && activity.getVideoItems().size() == 0) {
                        // Only written when commentType is 2, canExitWithoutSaving returns true
                        // and draftEnabled is set.
                        KvStore.put(AppUtils.newBuilder("empty_article_").append(UserInfo.getInstance().getUserId()).toString(), activity.getArticleIdKey());
                    } else {
                        KvStore.put(AppUtils.newBuilder("empty_article_").append(UserInfo.getInstance().getUserId()).toString(), "");
                    }
                }
            }
        }

    }
}
