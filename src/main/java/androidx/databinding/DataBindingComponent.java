package androidx.databinding;

/**
 * Instance binding adapters would be reached through this interface; every adapter the bindings
 * call is static, so it has no members.
 */
public interface DataBindingComponent {
}
