package androidx.databinding;

/** The component generated bindings receive; the app's binding adapters are all static, so it holds none. */
public interface DataBindingComponent {
}
