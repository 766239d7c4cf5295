package com.hyphenate.easeim.section.dialog;

/**
 * The plain confirmation dialog (title plus confirm / cancel buttons).
 */
public class SimpleDialogFragment extends DemoDialogFragment {

    /**
     * Builder producing a SimpleDialogFragment.
     */
    public static class Builder extends DemoDialogFragment.Builder {
        public Builder(androidx.appcompat.app.AppCompatActivity context) {
            super(context);
        }

        @Override
        protected DemoDialogFragment getFragment() {
            return new SimpleDialogFragment();
        }
    }
}
