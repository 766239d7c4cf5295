/*
 * Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime, not served by
 * the registry; databinding-common and viewbinding are served and used as they are).
 * The app defines no binding adapters, so the component has no members.
 */
package androidx.databinding;

/** Holder of the app's binding adapters (none here). */
public interface DataBindingComponent {
}
