package androidx.databinding;

/** What the data-binding compiler generates: the (empty) component that binding adapters would hang on. */
public interface DataBindingComponent {
}
