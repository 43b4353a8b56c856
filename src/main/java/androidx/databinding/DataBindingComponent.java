package androidx.databinding;

/**
 * The binding component interface the data-binding compiler generates; no layout here declares a
 * binding adapter, so it has no members.
 */
public interface DataBindingComponent {
}
