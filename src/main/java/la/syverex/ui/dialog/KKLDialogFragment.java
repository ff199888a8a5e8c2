/*
 * Builds a dialog from a serializable Builder kept in the fragment arguments, as
 * CommonDialogFragment does. Unlike it, each button is inflated from a layout chosen by its style,
 * and a custom layout can be inflated into the body. onCreateDialog reads the builder,
 * createContentView fills the title and body, and addButtons appends one inflated button per title
 * to the button group. The view fields and the buttonsAdded flag are reset on each content-view
 * inflation, and addButtons requires that inflation to have happened first.
 */
package la.syverex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.kernal.lib.R;

import java.io.Serializable;

/**
 * Standard dialog with a title, content and up to 3 buttons
 * <p>
 * High level customization is possible using {@link KKLDialogFragment.Builder}
 * <p>
 * Button clicks are handled by the first {@link ButtonClickListener} found, in this order:
 * 1. Immediate parent Fragment, if present
 * 2. Current Activity, if present
 * 3. Provided programmatically to the dialog instance via {@link #setButtonListener(ButtonClickListener)}
 */
@Deprecated
public class KKLDialogFragment extends DialogFragment {
    /**
     * Argument key for the serialized Builder; setBuilder and getBuilder share it.
     */
    private static final String BUNDLE_KEY = "bid";
    private Builder builder;
    /**
     * The view fields here are assigned in createContentView and refer to the most recently
     * inflated layout.
     */
    private View rootView;
    private TextView titleView;
    // for custom content
    private ViewGroup bodyView;
    private TextView contentView;
    private ViewGroup buttonGroup;
    /**
     * Set once the buttons are inflated, and addButtons refuses to run again until a new content
     * view is inflated.
     */
    private boolean buttonsAdded;
    /**
     * Fallback listener set through setButtonListener, consulted only when no parent fragment or
     * activity listener is found.
     */
    private ButtonClickListener listener;
    /**
     * Each button carries its title resource and index as tags; a view without the title tag is
     * ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            Integer res = (Integer) v.getTag(R.id.tag_button_text_res);
            Integer index = (Integer) v.getTag(R.id.tag_button_index);
            ButtonClickListener buttonListener = getButtonListener();

            if (res != null) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(KKLDialogFragment.this, res, index);
                } else if (listener != null) {
                    listener.onButtonClick(KKLDialogFragment.this, res, index);
                }
            }
        }
    };

    /**
     * Keeps any existing arguments and adds the builder under BUNDLE_KEY.
     */
    protected void setBuilder(Builder builder) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putSerializable(BUNDLE_KEY, builder);
        setArguments(bundle);
    }

    private Builder getBuilder() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            return (Builder) bundle.getSerializable(BUNDLE_KEY);
        }

        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder must be loaded before createContentView, which reads its fields.
        builder = getBuilder();
        builder.dialogView(createContentView(savedInstanceState));
        GravityDialog dialog = builder.buildDialog(getActivity());
        // Cancelable is false unless the builder set it.
        setCancelable(builder.cancelable);
        return dialog;
    }

    private View createContentView(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        rootView = inflater.inflate(R.layout.dialog_common_kkl, null, false);
        titleView = rootView.findViewById(R.id.dialog_common_title);
        bodyView = rootView.findViewById(R.id.dialog_common_body);
        contentView = rootView.findViewById(R.id.dialog_common_content);
        buttonGroup = rootView.findViewById(R.id.dialog_common_btn_group);
        // Cleared because a fresh button group was just inflated, which lets addButtons run for
        // it.
        buttonsAdded = false;

        // Title
        if (builder.title != null) {
            titleView.setText(builder.title);
        } else if (builder.titleResource > 0) {
            titleView.setText(builder.titleResource);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Content
        if (builder.customContentResource > 0) {
            // A custom layout is attached directly to the body group, and the text content
            // settings are then ignored.
            LayoutInflater.from(getContext()).inflate(builder.customContentResource, bodyView);
        } else {
            boolean hasText = false;

            if (builder.contentText != null) {
                contentView.setText(builder.contentText);
                hasText = true;
            } else if (builder.contentTextResource > 0) {
                contentView.setText(builder.contentTextResource);
                hasText = true;
            }

            if (hasText) {
                contentView.setGravity(builder.contentTextGravity);

                // setTextAlignment needs API 17, the first level above JELLY_BEAN.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    contentView.setTextAlignment(builder.contentTextAlignment);
                }
            } else {
                // Without text, the whole body group is hidden, not just the text view.
                bodyView.setVisibility(View.GONE);
            }
        }

        // Buttons
        addButtons(inflater, buttonGroup, builder.buttonTitles, builder.buttonStyles);
        return rootView;
    }

    /**
     * Maps each style to a button layout by position. One button uses the single layout, two use
     * left and right, and three use left, middle and right. A style equal to BUTTON_STYLE_PRIMARY
     * selects the plain variant, and any other value selects the strong one. The result has the
     * same length as the style array.
     */
    private int[] getButtonStyleIds(int[] buttonStyles) {
        int length = buttonStyles.length;
        int[] ids = new int[buttonStyles.length];

        if (length == 1) {
            ids[0] = buttonStyles[0] == BUTTON_STYLE_PRIMARY ?
                    R.layout.dialog_button_single : R.layout.dialog_button_single_strong;
        }

        if (length > 1) {
            ids[0] = buttonStyles[0] == BUTTON_STYLE_PRIMARY ?
                    R.layout.dialog_button_left : R.layout.dialog_button_left_strong;
            ids[1] = buttonStyles[1] == BUTTON_STYLE_PRIMARY ?
                    R.layout.dialog_button_right : R.layout.dialog_button_right_strong;
        }

        // For three buttons, the second slot is overwritten with a middle layout. Example: styles
        // {1, 2, 1} give left, then right_strong replaced by middle_strong, then right.
        if (length > 2) {
            ids[2] = buttonStyles[2] == BUTTON_STYLE_PRIMARY ?
                    R.layout.dialog_button_right : R.layout.dialog_button_right_strong;
            ids[1] = buttonStyles[1] == BUTTON_STYLE_PRIMARY ?
                    R.layout.dialog_button_middle : R.layout.dialog_button_middle_strong;
        }

        return ids;
    }

    /**
     * Titles and styles are indexed together, which relies on Builder.validate having made their
     * lengths equal.
     */
    private void addButtons(LayoutInflater inflater, ViewGroup container, int[] buttonTitles,
                            int[] buttonStyles) {
        if (buttonsAdded) {
            throw new IllegalStateException("Buttons is already added");
        }

        // buttonGroup is assigned only in createContentView, so calling this earlier throws.
        if (buttonGroup == null) {
            throw new IllegalStateException("Dialog view hasn't been initialized yet");
        }

        int[] buttonStyleIds = getButtonStyleIds(buttonStyles);

        for (int i = 0; i < buttonStyleIds.length; i++) {
            // Inflated with attachToRoot false so the returned view is the button itself, which is
            // then added explicitly.
            TextView button = (TextView) inflater.inflate(buttonStyleIds[i], buttonGroup, false);
            button.setText(buttonTitles[i]);
            button.setTag(R.id.tag_button_text_res, buttonTitles[i]);
            button.setTag(R.id.tag_button_index, i);
            button.setOnClickListener(clickListener);
            buttonGroup.addView(button);
        }

        buttonsAdded = true;
    }

    /**
     * Resolved on each click, preferring a parent fragment over the activity; returns null when
     * neither implements ButtonClickListener.
     */
    private ButtonClickListener getButtonListener() {
        ButtonClickListener buttonListener = null;
        Fragment parentFragment = getParentFragment();

        if (parentFragment != null && parentFragment instanceof ButtonClickListener) {
            buttonListener = (ButtonClickListener) parentFragment;
        } else {
            FragmentActivity activity = getActivity();

            if (activity != null && (activity instanceof ButtonClickListener)) {
                buttonListener = (ButtonClickListener) activity;
            }
        }

        return buttonListener;

    }

    @Deprecated
    public KKLDialogFragment setButtonListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only PRIMARY is distinguished in getButtonStyleIds; the other three values all select the
     * strong layouts.
     */
    public static final int BUTTON_STYLE_PRIMARY = 1;
    public static final int BUTTON_STYLE_SECONDARY = 2;
    public static final int BUTTON_STYLE_TERTIARY = 3;
    public static final int BUTTON_STYLE_QUATERNARY = 4;

    @IntDef(value = {
            BUTTON_STYLE_PRIMARY,
            BUTTON_STYLE_SECONDARY,
            BUTTON_STYLE_TERTIARY,
            BUTTON_STYLE_QUATERNARY
    })
    public @interface ButtonStyle {
    }

    public interface ButtonClickListener {
        void onButtonClick(DialogFragment dialog, int buttonTextResource, int index);
    }

    /**
     * Fields are package-private so the enclosing fragment reads them directly; Serializable lets
     * the builder be stored in the fragment arguments.
     */
    public static class Builder extends GravityDialog.BaseBuilder<Builder> implements Serializable {
        CharSequence title;
        CharSequence contentText;
        int titleResource;
        int contentTextResource;
        // for custom content
        int customContentResource;
        int contentTextGravity = Gravity.LEFT;
        int contentTextAlignment = View.TEXT_ALIGNMENT_GRAVITY;
        /**
         * Title resources for the buttons; their count, one to three, is the number of buttons
         * added.
         */
        int[] buttonTitles;
        int[] buttonStyles;
        boolean cancelable;

        public Builder title(int res) {
            titleResource = res;
            return this;
        }

        public Builder title(CharSequence text) {
            title = text;
            return this;
        }

        public Builder contentText(int res) {
            contentTextResource = res;
            return this;
        }

        public Builder contentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder contentTextGravity(int gravity) {
            contentTextGravity = gravity;
            return this;
        }

        public Builder contentTextAlignment(int alignment) {
            contentTextAlignment = alignment;
            return this;
        }

        public Builder customContent(int res) {
            customContentResource = res;
            return this;
        }

        public Builder buttons(int... buttonTitleResources) {
            buttonTitles = buttonTitleResources;
            return this;
        }

        public Builder buttonStyles(@ButtonStyle int... buttonStyles) {
            this.buttonStyles = buttonStyles;
            return this;
        }

        @Override
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Unlike CommonDialogFragment, styles must match titles one for one, so two titles with
         * one style throw IllegalArgumentException.
         */
        private void validate() {
            if (buttonTitles == null || buttonTitles.length <= 0 || buttonTitles.length > 3
                    || buttonTitles.length != buttonStyles.length) {
                throw new IllegalArgumentException("Invalid button settings: titles -> " + buttonTitles + ", styles -> " + buttonStyles);
            }
        }

        /**
         * Validates first, so bad button settings fail when the fragment is built rather than when
         * it is shown.
         */
        public KKLDialogFragment build() {
            validate();
            KKLDialogFragment dialog = new KKLDialogFragment();
            dialog.setBuilder(this);
            return dialog;
        }

        /**
         * Lets onCreateDialog call the base builder's build(Context) after setting the dialog
         * view.
         */
        GravityDialog buildDialog(Context context) {
            return super.build(context);
        }
    }
}
