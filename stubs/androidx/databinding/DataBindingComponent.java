// Stand-in for what the data binding compiler generates in a Gradle build: DataBindingComponent (no binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
