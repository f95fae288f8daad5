package androidx.databinding;

/**
 * Normally generated per app by the data-binding compiler, which is not run in this build. Empty
 * because every @BindingAdapter in the app is static.
 */
public interface DataBindingComponent {
}
