/*
 * Shows a fixed-layout dialog with an optional title, an optional text body and one to three
 * buttons, configured through a serializable Builder. Builder.build() checks the button settings
 * and stores the builder in the fragment arguments. onCreateDialog reads it back, fills the
 * inflated layout, applies the theme width and hands the view to GravityDialog. Button clicks are
 * routed through tags on each button to a listener that is looked up at click time.
 */
package la.syverex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.kernal.lib.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import la.syverex.ui.theme.ThemeAttributes;

public class CommonDialogFragment extends DialogFragment {
    private static final String BUNDLE_KEY = "bid";

    /**
     * Holds every display setting; being Serializable lets it live in the fragment's arguments, so
     * it can be read back when the framework recreates the fragment.
     */
    public static class Builder extends GravityDialog.BaseBuilder<Builder> implements Serializable {
        private CharSequence title;
        private CharSequence contentText;
        private int titleResource;
        private int contentTextResource;
        private int customContentResource;
        private int contentTextGravity = Gravity.LEFT;
        private int contentTextAlignment = View.TEXT_ALIGNMENT_GRAVITY;
        private int[] buttonTitles;
        private int[] buttonStyles;
        private boolean cancelable;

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

        /**
         * The number of title resources also sets how many of the three buttons are shown.
         */
        public Builder buttons(int... buttonTitleResources) {
            buttonTitles = buttonTitleResources;
            return this;
        }

        public Builder buttonStyles(int... buttonStyles) {
            this.buttonStyles = buttonStyles;
            return this;
        }

        @Override
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Accepts 1 to 3 titles whose style count equals the title count or is exactly 1. For
         * example, two titles with one style pass, while two titles with three styles throw
         * IllegalArgumentException.
         */
        private void validate() {
            if (buttonTitles == null || buttonTitles.length <= 0 || buttonTitles.length > 3
                    || (buttonTitles.length != buttonStyles.length && buttonStyles.length != 1)) {
                throw new IllegalArgumentException("Invalid button settings: titles -> " + buttonTitles + ", styles -> " + buttonStyles);
            }
        }

        /**
         * Validation runs before the fragment exists, so a bad configuration fails at the caller
         * rather than when the dialog is shown.
         */
        public CommonDialogFragment build() {
            validate();
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.setBuilder(this);
            return dialog;
        }

        /**
         * Package-private bridge to the base builder's build(Context), called by onCreateDialog
         * after it has set the content view and width.
         */
        GravityDialog buildDialog(Context context) {
            return super.build(context);
        }
    }

    private Builder builder;
    /**
     * Reads the title resource and position stored as tags on the clicked button, and ignores
     * views without the title tag. A parent fragment or activity that implements
     * ButtonClickListener takes precedence over the listener passed to setButtonListener.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            Integer res = (Integer) v.getTag(R.id.tag_button_text_res);
            Integer index = (Integer) v.getTag(R.id.tag_button_index);
            ButtonClickListener buttonListener = getButtonListener();

            if (res != null) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(CommonDialogFragment.this, res, index);
                } else if (listener != null) {
                    listener.onButtonClick(CommonDialogFragment.this, res, index);
                }
            }
        }
    };

    /**
     * Reuses existing arguments when present so their other entries are kept, then stores the
     * builder under BUNDLE_KEY.
     */
    protected void setBuilder(Builder builder) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putSerializable(BUNDLE_KEY, builder);
        setArguments(bundle);
    }

    /**
     * Returns null when no arguments were set, as happens for a fragment not created through
     * Builder.build().
     */
    private Builder getBuilder() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            return (Builder) bundle.getSerializable(BUNDLE_KEY);
        }

        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before createContentView, which reads the builder field.
        builder = getBuilder();
        builder.dialogView(createContentView(savedInstanceState));
        // Width comes from the commonDialogWidth theme attribute; ThemeAttributes yields 0 when
        // the theme gives it no value.
        builder.layoutWidth(ThemeAttributes.getThemeDimensionPixelSize(getActivity(),
                R.attr.commonDialogWidth));
        GravityDialog dialog = builder.buildDialog(getActivity());
        // Follows the builder's flag, which is false unless cancelable(true) was called.
        setCancelable(builder.cancelable);
        return dialog;
    }

    private View createContentView(Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_common,
                null, false);
        TextView title = root.findViewById(R.id.common_dialog_title);
        TextView content = root.findViewById(R.id.common_dialog_content);
        TextView btn1 = root.findViewById(R.id.common_dialog_button_1);
        TextView btn2 = root.findViewById(R.id.common_dialog_button_2);
        TextView btn3 = root.findViewById(R.id.common_dialog_button_3);

        // Title
        if (builder.title != null) {
            // Explicit title text takes precedence over a title resource; a resource id of 0
            // counts as unset and hides the title.
            title.setText(builder.title);
        } else if (builder.titleResource > 0) {
            title.setText(builder.titleResource);
        } else {
            title.setVisibility(View.GONE);
        }

        // Content: text content is only handled when no custom content is set
        if (builder.customContentResource <= 0) {
            // With neither text nor a text resource, the content view is hidden instead of being
            // left empty.
            boolean hasText = false;

            if (builder.contentText != null) {
                content.setText(builder.contentText);
                hasText = true;
            } else if (builder.contentTextResource > 0) {
                content.setText(builder.contentTextResource);
                hasText = true;
            }

            if (hasText) {
                content.setGravity(builder.contentTextGravity);

                // setTextAlignment exists only from API 17, the first level above JELLY_BEAN;
                // older devices get just the gravity.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    content.setTextAlignment(builder.contentTextAlignment);
                }
            } else {
                content.setVisibility(View.GONE);
            }
        }

        // Buttons
        List<TextView> buttons = Arrays.asList(btn1, btn2, btn3);

        // Walks all three button views and hides those beyond the configured titles; with two
        // titles, for example, the third button becomes GONE.
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);

            if (i >= builder.buttonTitles.length) {
                button.setVisibility(View.GONE);
            } else {
                button.setText(builder.buttonTitles[i]);
                button.setTag(R.id.tag_button_text_res, builder.buttonTitles[i]);
                button.setTag(R.id.tag_button_index, i);
                button.setOnClickListener(clickListener);
            }
        }

        return root;
    }

    /**
     * Looked up on every click rather than cached, so it follows the current parent fragment or
     * activity.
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

    private ButtonClickListener listener;

    /**
     * Consulted only when neither the parent fragment nor the activity implements
     * ButtonClickListener.
     */
    @Deprecated
    public CommonDialogFragment setButtonListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the clicked button's title resource and its zero-based position.
     */
    public interface ButtonClickListener {
        void onButtonClick(DialogFragment dialog, int buttonTextResource, int index);
    }
}
