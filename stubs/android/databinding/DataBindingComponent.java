/*
 * Stand-in for the data-binding runtime's DataBindingComponent, which no registry serves here.
 * Written from its callers in this app: a marker interface.
 */
package android.databinding;

public interface DataBindingComponent {
}
