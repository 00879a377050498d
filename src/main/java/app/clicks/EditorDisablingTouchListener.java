/*
 * On each press-down on its view, uses reflection to reach the EditText's internal
 * android.widget.Editor and switch off its insertion and selection controllers, which drive the
 * cursor and text-selection handles. It returns false, so the touch still reaches the view's
 * normal handling.
 */
package app.clicks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter;

import java.lang.reflect.Field;

public final class EditorDisablingTouchListener implements View.OnTouchListener {
    public final MomentFragmentWithFooterAdapter adapter;
    public final EditText editText;

    public EditorDisablingTouchListener(MomentFragmentWithFooterAdapter adapter,
                                        EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Runs only on ACTION_DOWN, so the flags are set again at the start of every gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // mEditor is a private TextView field, and setAccessible is needed to read it from
                // outside that class.
                Field editorF = TextView.class.getDeclaredField("mEditor");
                editorF.setAccessible(true);
                Object editor = editorF.get(editText);

                Class<?> elass = Class.forName("android.widget.Editor");
                Field mInsertionControllerEnabledField = elass.getDeclaredField("mInsertionControllerEnabled");
                mInsertionControllerEnabledField.setAccessible(true);
                mInsertionControllerEnabledField.set(editor, false);

                Field mSelectionControllerEnabledField = elass.getDeclaredField("mSelectionControllerEnabled");
                mSelectionControllerEnabledField.setAccessible(true);
                mSelectionControllerEnabledField.set(editor, false);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }
}
