/*
 * Wraps a view binding in a RecyclerView view holder whose item view is the binding's root.
 */
package general.classes.KRecyclerView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class KViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public KViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
