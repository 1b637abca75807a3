/* Stand-in for the androidx data-binding runtime (databinding-runtime is not served): the component
 * interface that generated bindings pass around. This project has no binding adapters that need an
 * instance, so it declares no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
