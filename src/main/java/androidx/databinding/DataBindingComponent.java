package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component carries no getters. It exists
 * so DataBindingUtil and the *BindingImpl constructors have their parameter type.
 */
public interface DataBindingComponent {
}
