/*
 * Reads ToyEditText's text and hint color attributes from a view's XML attributes so the skin
 * framework can retheme them, and supplies the executor that applies them. parse turns each
 * attribute present in the layout into a SkinElement holding the attribute name and resource id.
 * isSupportAttr matches names against the same table. requireSkinExecutor builds a fresh executor
 * for each element.
 */
package app.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.evtatra.main.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.alee.component.skin.executor.ISkinExecutor;
import org.alee.component.skin.executor.SkinElement;
import org.alee.component.skin.parser.IThemeSkinExecutorBuilder;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class ToyEditTextSkinParser implements IThemeSkinExecutorBuilder {

    // 可接受的属性名
    public static final HashMap<Integer, String> attrNames = new HashMap<>();

    static {
        // Keys are indices into the ToyEditText styleable array and values are the names the
        // executor switches on; the two must stay in step.
        attrNames.put(R.styleable.ToyEditText_toy_textColor, "toy_textColor");
        attrNames.put(R.styleable.ToyEditText_toy_hintColor, "toy_hintColor");
    }

    @Override
    public final boolean isSupportAttr(@NonNull final View view,
                                       @NonNull final String attrName) {
        // Checks only the name, so the answer is the same for every view.
        return attrNames.containsValue(attrName);
    }

    // 这个方法用来记录属性名称与属性值, 即资源ID的一个映射关系
    @Override
    public final Set<SkinElement> parse(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToyEditText);
        if (ta == null) {
            return null;
        }

        final Set<SkinElement> skinElementSet = new HashSet<>();
        try {
            for (final Integer attrResId : attrNames.keySet()) {
                try {
                    if (ta.hasValue(attrResId)) {
                        // getResourceId falls back to -1 when the value is a literal color rather
                        // than a resource reference; a failure on one attribute is swallowed so
                        // the others are still read.
                        skinElementSet.add(new SkinElement(attrNames.get(attrResId), ta.getResourceId(attrResId, -1)));
                    }
                } catch (Throwable ignored) {
                    // ignored
                }
            }

        } catch (Throwable ignored) {
            // ignored
        }
        // Recycling runs after both try blocks, so the TypedArray is released even when reading
        // throws.
        ta.recycle();
        return skinElementSet;
    }

    @NonNull
    @Override
    public final ISkinExecutor requireSkinExecutor(@NonNull final View view,
                                                   @NonNull final SkinElement skinElement) {
        return new ToyEditTextSkinExecutor<>(skinElement);
    }
}
