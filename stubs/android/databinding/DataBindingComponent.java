// Stand-in for the Android data binding runtime: only the members this app calls.
package android.databinding;

public interface DataBindingComponent {
}
