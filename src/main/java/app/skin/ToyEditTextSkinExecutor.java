/*
 * Skin executor that applies themed colors to the inner edit text of the two custom input views,
 * choosing text or hint color by attribute name. Drawables get the base executor's handling. The
 * attribute name in each SkinElement built by the two skin parsers decides which view class the
 * target is cast to.
 */
package app.skin;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

import org.alee.component.skin.executor.SkinElement;
import org.alee.component.skin.executor.ViewSkinExecutor;

public final class ToyEditTextSkinExecutor<T extends View> extends ViewSkinExecutor<T> {

    public ToyEditTextSkinExecutor(@NonNull final SkinElement skinElement) {
        super(skinElement);
    }

    /**
     * Drawables are not special-cased; this override only delegates.
     */
    @Override
    public final void applyDrawable(@NonNull final T view, @NonNull final Drawable drawable,
                                    @NonNull final String attrName) {
        super.applyDrawable(view, drawable, attrName);
    }

    @Override
    public final void applyColor(@NonNull final T view, @ColorInt final int color,
                                 @NonNull final String attrName) {
        // Each name fixes the cast, so a toy_textColor element applied to a view that is not a
        // ToyEditText throws ClassCastException; unrecognised names are ignored.
        switch (attrName) {
            case "toy_textColor":
                ((ToyEditText) view).getEditText().setTextColor(color);
                break;
            case "toy_hintColor":
                ((ToyEditText) view).getEditText().setHintTextColor(color);
                break;
            case "toy_timerCount_textColor":
                ((ToyTimeCountEditText) view).getEditText().setTextColor(color);
                break;
            case "toy_timerCount_hintColor":
                ((ToyTimeCountEditText) view).getEditText().setHintTextColor(color);
                break;
            default:break;
        }
    }

    @Override
    public final void applyColor(@NonNull final T view, @NonNull final ColorStateList colorStateList,
                                 @NonNull final String attrName) {
        // This overload takes a ColorStateList, so the text or hint color can vary with view
        // state, such as focused or disabled, unlike the single int color above.
        switch (attrName) {
            case "toy_textColor":
                ((ToyEditText) view).getEditText().setTextColor(colorStateList);
                break;
            case "toy_hintColor":
                ((ToyEditText) view).getEditText().setHintTextColor(colorStateList);
                break;
            case "toy_timerCount_textColor":
                ((ToyTimeCountEditText) view).getEditText().setTextColor(colorStateList);
                break;
            case "toy_timerCount_hintColor":
                ((ToyTimeCountEditText) view).getEditText().setHintTextColor(colorStateList);
                break;
            default:break;
        }
    }
}
