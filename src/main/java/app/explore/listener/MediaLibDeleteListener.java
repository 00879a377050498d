/*
 * On confirm, copies the id of each selected resource, in selection order, into a new list and
 * asks the activity to delete them. Dismissing does nothing.
 */
package app.explore.listener;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

import java.util.ArrayList;

import dialog.DialogActionListener;

/**
 * 资源库：删除资源
 */
public final class MediaLibDeleteListener implements DialogActionListener {
    public final NewMediaLibActivity activity;

    public MediaLibDeleteListener(NewMediaLibActivity newMediaLibActivity) {
        this.activity = newMediaLibActivity;
    }

    @Override
    public void onPositiveAction() {
        // An empty selection still calls requestDeleteResource, with an empty list.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < this.activity.selectedResources.size(); i++) {
            arrayList.add(this.activity.selectedResources.get(i).getId());
        }
        this.activity.requestDeleteResource(arrayList);
    }

    @Override
    public void onDismiss() {
    }
}
