// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written from the app's calls.
// Instead of Matisse's own album screen it opens the system picker and hands back its choice.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;

/**
 * Opens ACTION_GET_CONTENT for the spec's MIME types (several at once when maxSelectable > 1),
 * keeps the picked items that match the types and pass every filter, up to maxSelectable, and
 * returns their uris and file paths in Matisse's result extras.
 */
public class MatisseActivity extends Activity {
    private static final int REQUEST_CODE_PICK = 24;

    /**
     * Only mimeTypeSet, maxSelectable, filters and originalable are read here; themeId, countable,
     * originalMaxSize and showPreview change nothing, unlike in Matisse's own screens.
     */
    private final SelectionSpec mSpec = SelectionSpec.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Set<MimeType> types = mSpec.mimeTypeSet == null ? MimeType.ofAll() : mSpec.mimeTypeSet;
        String[] names = new String[types.size()];
        int i = 0;
        boolean images = true;
        boolean videos = true;
        for (MimeType type : types) {
            names[i++] = type.toString();
            images &= MimeType.isImage(type.toString());
            videos &= MimeType.isVideo(type.toString());
        }
        intent.setType(images ? "image/*" : videos ? "video/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        if (mSpec.maxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            // Picks past maxSelectable are dropped without a word, while Matisse's own screen
            // refuses further picks and tells the user why.
            if (uris.size() >= Math.max(mSpec.maxSelectable, 1)) break;
            Item item = toItem(uri);
            if (!accepted(item)) continue;
            String path = toPath(uri);
            if (path == null) continue;
            uris.add(uri);
            paths.add(path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        // Sends the spec's originalable setting, while Matisse sends whether the user switched on
        // its original toggle.
        result.putExtra(Matisse.EXTRA_RESULT_ORIGINAL_ENABLE, mSpec.originalable);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The item's type must be one of the spec's, and no filter may give a cause against it. */
    private boolean accepted(Item item) {
        if (mSpec.mimeTypeSet != null) {
            boolean known = false;
            for (MimeType type : mSpec.mimeTypeSet) known |= type.checkType(item.mimeType);
            if (!known) return false;
        }
        if (mSpec.filters != null) {
            for (Filter filter : mSpec.filters) {
                IncapableCause cause = filter.filter(this, item);
                if (cause != null) {
                    IncapableCause.handleCause(this, cause);
                    return false;
                }
            }
        }
        return true;
    }

    private Item toItem(Uri uri) {
        ContentResolver resolver = getContentResolver();
        String mime = null;
        long size = 0;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            size = file.length();
            String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        } else {
            mime = resolver.getType(uri);
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) size = cursor.getLong(0);
            } catch (RuntimeException ignored) {
            }
        }
        // The id is the uri's hash and the duration is always 0, while Matisse takes both from
        // MediaStore columns.
        return new Item(uri.hashCode(), mime, uri, size, 0);
    }

    /** A file uri gives its path; a content uri its MediaStore path, or else a copy in the cache. */
    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (new File(path).canRead()) return path;
            }
        } catch (RuntimeException ignored) {
        }
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        String name = uri.getLastPathSegment() == null ? "item" : new File(uri.getLastPathSegment()).getName();
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
