// Stand-in for the data binding runtime's DataBindingComponent (not served by the registry): the app adds no binding adapters, so it carries nothing.
package android.databinding;

public interface DataBindingComponent {
}
