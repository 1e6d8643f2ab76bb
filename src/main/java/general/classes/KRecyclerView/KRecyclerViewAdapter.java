/*
 * Divides a RecyclerView's positions among an array of view holder factories. A position's view
 * type is the index of the first factory whose setArea accepts it, and that index picks the
 * factory that inflates the holder; binding repeats the same first-match scan.
 */
package general.classes.KRecyclerView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class KRecyclerViewAdapter extends RecyclerView.Adapter<KViewHolder<? extends ViewBinding>> {

    protected abstract KViewHolderFactory[] getKViewHolderFactories();
    protected abstract int getKItemCount();

    @Override
    public int getItemViewType(int position) {
        // Order decides ties: if factory 0 accepts only position 0 and factory 1 accepts every
        // position, position 0 gets type 0 and position 3 gets type 1.
        for (int i=0; i<getKViewHolderFactories().length; i++) {
            if (getKViewHolderFactories()[i].setArea(position)) {
                return i;
            }
        }
        // A position that no factory accepts ends here, so the factories together must cover every
        // position below getKItemCount.
        throw new RuntimeException("all the returned values of the function 'setArea' are false");
    }

    @Override
    public int getItemCount() {
        return getKItemCount();
    }

    @NonNull
    @Override
    public KViewHolder<? extends ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index from getItemViewType, so getKViewHolderFactories must return the
        // same factories in the same order on each call.
        return getKViewHolderFactories()[viewType].onKCreate(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull KViewHolder<? extends ViewBinding> holder, int position) {
        for (int i=0; i<getKViewHolderFactories().length; i++) {
            if (getKViewHolderFactories()[i].setArea(position)) {
                getKViewHolderFactories()[i].onBind(holder, position);
                break;
            }
        }
    }
}
