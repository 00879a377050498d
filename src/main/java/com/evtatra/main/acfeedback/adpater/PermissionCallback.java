/*
 * Receives the result of the storage permission request from the image row. When granted it opens
 * the Matisse picker for JPEG, PNG, GIF, BMP and WebP images, limited to the slots left under
 * nine, and starts it for result code 23; when denied it shows a toast. Subscription, error and
 * completion events are ignored.
 */
package com.evtatra.main.acfeedback.adpater;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.Disposable;
import app.moment.MaxSizeFilterKt;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import io.reactivex.Observer;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import app.log.ToastUtils;

import com.evtatra.main.R;

import java.util.EnumSet;

public final class PermissionCallback implements Observer {
   @Override
   public final void onSubscribe(@NonNull Disposable d) {
   }


   public final FeedAdapter.ImageHolder holder;

   public PermissionCallback(FeedAdapter.ImageHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onNext(@NonNull Object o) {
      // RxPermissions emits one Boolean for a single requested permission.
      if ((Boolean) o) {
         FragmentActivity activity = holder.getFeedAdapter().activity;
         Matisse picker = new Matisse(activity);
         EnumSet<MimeType> types = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP);
         SelectionCreator builder = new SelectionCreator(picker, types, false);
         // Remaining slots, e.g. 4 images already chosen allows 5 more.
         builder.maxSelectable(9 - holder.images.size());
         builder.addFilter(new MaxSizeFilterKt());
         // Picker options are set on the shared SelectionSpec singleton the picker reads.
         SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
         spec.countable = true;
         spec.originalable = true;
         spec.themeId = R.style.Matisse_Dracula;
         spec.originalMaxSize = 20;
         // The picked files come back through the activity's onActivityResult with request code
         // 23.
         builder.forResult(23);
      } else {
         FragmentActivity activity = holder.getFeedAdapter().activity;
         ToastUtils.showToastOnMainThread(activity, activity.getString(R.string.enable_permission_toast));
      }
   }

   @Override
   public final void onError(@NonNull Throwable e) {

   }

   @Override
   public final void onComplete() {

   }
}
