// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates per app (in no artifact): the app has no binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
