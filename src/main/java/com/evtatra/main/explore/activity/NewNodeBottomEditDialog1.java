/*
 * Builds a bottom sheet around a TOYInputLayout whose field holds the new tag. onCreate sets the
 * sheet style, and onCreateView inflates the binding and keeps it with its input layout.
 * onViewCreated sets the hint and the length cap, colours the field by the stored theme, tints the
 * confirm label as the text changes, focuses the field and asks for the keyboard. Confirm taps go
 * to DispatchClickListener with this fragment. dismiss hides the keyboard before the sheet closes.
 */
package com.evtatra.main.explore.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DialogNewNodeBottomEditBinding;
import com.evtatra.main.widget.TOYInputLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.click.DispatchClickListener;
import app.util3.KvStore;

/**
 * Bottom sheet with one text field for adding a tag to a link. Confirming sends the tag for the
 * link (DispatchClickListener branch 4) and the activity shows the new tag list.
 */
public final class NewNodeBottomEditDialog1 extends BottomSheetDialogFragment {

    /**
     * activity supplies the theme colours and, in dismiss, the input-method service and the
     * focused view.
     */
    public final NewLinkDetailsActivity activity;
    public final String linkId;
    public final String linkType;
    public final String spaceId;
    private final String hint;

    /**
     * Set in onCreateView; mTilEdit is the input layout taken from it.
     */
    public DialogNewNodeBottomEditBinding binding;
    public TOYInputLayout mTilEdit;

    /** Missing ids are sent as empty strings rather than failing the dialog. */
    public NewNodeBottomEditDialog1(NewLinkDetailsActivity activity, @Nullable String linkId,
                                    @Nullable String linkType, @Nullable String spaceId, String hint) {
        this.activity = activity;
        this.linkId = linkId == null ? "" : linkId;
        this.linkType = linkType == null ? "" : linkType;
        this.spaceId = spaceId == null ? "" : spaceId;
        // The hint is kept as given and may be null.
        this.hint = hint;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is set before the dialog is built, which a
        // DialogFragment requires.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBgStyle);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogNewNodeBottomEditBinding.inflate(inflater);
        mTilEdit = binding.inputLayout;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The input layout owns both the field and its confirm label; both are looked up once and
        // captured by the watcher below.
        final EditText editText = mTilEdit.getEditText();
        final TextView confirmTextView = mTilEdit.getConfirmTextView();
        editText.setHint(hint);
        // Tags are capped at 200 characters, like the node's own tag dialog.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // The hint and the confirm label start grey, and the label stays grey until non-blank text
        // is typed.
        editText.setHintTextColor(Color.parseColor("#999999"));
        confirmTextView.setTextColor(Color.parseColor("#666666"));
        // Only the light theme changes the text and background colours; any other theme keeps the
        // layout's defaults.
        if (isLightTheme()) {
            editText.setTextColor(activity.getColor(R.color.color_333333));
            mTilEdit.getConstraintView().setBackgroundColor(activity.getColor(R.color.color_E7E9EF));
        }
        confirmTextView.setOnClickListener(new DispatchClickListener(this, 4));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm label lights up only while there is something to send.
                if (editable.toString().trim().isEmpty()) {
                    // Blank means whitespace only, so "   " keeps the grey label.
                    confirmTextView.setTextColor(Color.parseColor("#666666"));
                } else if (isLightTheme()) {
                    confirmTextView.setTextColor(activity.getColor(R.color.color_333333));
                } else {
                    confirmTextView.setTextColor(activity.getColor(R.color.color_FFFFFF));
                }
            }
        });
        // Focus together with SOFT_INPUT_STATE_VISIBLE opens the keyboard with the sheet, and
        // ADJUST_RESIZE shrinks the window so the input stays above the keyboard.
        editText.requestFocus();
        // The dialog or its window can be null, for instance when the fragment is not shown as a
        // dialog; then no keyboard mode is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Theme 1 is the light skin, with dark text on a light input. */
    private static boolean isLightTheme() {
        // A missing key gives null, which counts as not light, and so does any value other than 1.
        Integer theme = KvStore.INSTANCE.getInt("KEY_THEME");
        return theme != null && theme == 1;
    }

    /** The keyboard is hidden before the sheet goes, from whatever view has the focus. */
    @Override
    public void dismiss() {
        // The window token comes from the activity's focused view, not the sheet's; the content
        // view is the fallback when nothing has focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View tokenView = focus != null ? focus : activity.findViewById(android.R.id.content);
        // If neither view exists the keyboard is not touched, but the sheet still closes.
        if (tokenView != null) {
            imm.hideSoftInputFromWindow(tokenView.getWindowToken(), 0);
        }
        // super.dismiss runs after the keyboard request, so the window the token belongs to still
        // exists when the token is used.
        super.dismiss();
    }
}
