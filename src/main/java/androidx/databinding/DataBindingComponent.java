package androidx.databinding;

/**
 * The component DataBindingUtil and the bindings pass around. No layout uses binding adapters that
 * need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
