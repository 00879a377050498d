/*
 * Handles the delete-image confirmation dialog: confirm removes the path from the holder's list
 * and the adapter's shared paths, then refreshes the n/9 counter and add button; cancel dismisses
 * the dialog kept on the holder.
 */
package com.evtatra.main.acfeedback.adpater;

import android.view.View;

import com.evtatra.main.widget.CommonDialogFragment;

public final class DeleteConfirmListener implements CommonDialogFragment.DialogCallback {
   public final FeedAdapter.ImageHolder holder;
   public final String path;

   public DeleteConfirmListener(FeedAdapter.ImageHolder holder, String path) {
      this.holder = holder;
      this.path = path;
   }

   @Override
   public final void onConfirm() {
      // The index is taken before removal; afterwards indexOf would return -1.
      holder.adapter.notifyItemRemoved(holder.images.indexOf(path));
      holder.images.remove(path);
      holder.getFeedAdapter().imagePaths.remove(path);
      holder.binding.hintText.setText(holder.images.size()+"/9");
      if (holder.images.size() == 9) {
         holder.binding.titleText.setVisibility(View.GONE);
      } else {
         holder.binding.titleText.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onCancel() {
      holder.dialog.dismiss();
   }
}
