package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for an app: this app's layouts use no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
