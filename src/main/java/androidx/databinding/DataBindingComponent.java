package androidx.databinding;

/**
 * Holds the app's instance binding adapters. The layouts use none, so it declares no getters.
 */
public interface DataBindingComponent {
}
