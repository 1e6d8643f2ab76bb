/*
 * Builds a small activity whose RecyclerView shows three rows through an adapter holding two row
 * factories, then checks it under Robolectric. The rows are created and bound by the first factory
 * that accepts each position. Each row view is the root of an ItemBinding made in code. Listeners
 * set in the factory's onCreate change the activity title. The last test expects failures when no
 * factory accepts a position and when the binding class lacks an inflate method.
 */
package general.example;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elsavik.classes.KRootActivity;
import general.classes.KRecyclerView.KRecyclerViewAdapter;
import general.classes.KRecyclerView.KViewHolder;
import general.classes.KRecyclerView.KViewHolderFactory;
import general.methods.EasyK;

class ExampleActivity extends KRootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the activity is created;
        // the first test relies on this by expecting a support action bar.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // The id lets the test fetch the list with findViewById.
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Factory order matters: the first accepts only position 0 and writes fixed texts, while
        // the second accepts every position, so rows 1 and 2 show "Fruit 1" and "Fruit 2" with an
        // empty note.
        list.setAdapter(new ItemAdapter(new RowFactory() {
            @Override
            protected boolean setArea(int position) {
                return position == 0;
            }

            @Override
            protected void onBind(KViewHolder<ItemBinding> holder, int position) {
                holder.binding.name.setText("Fruits");
                holder.binding.note.setText("2 kinds");
            }
        }, new RowFactory()));
        setContentView(list);
    }

    /**
     * Inherited unchanged by the anonymous first factory except for setArea and onBind, so row 0
     * also gets the click listeners.
     */
    class RowFactory extends KViewHolderFactory<ItemBinding> {

        @Override
        protected boolean setArea(int position) {
            return true;
        }

        @Override
        protected Class<ItemBinding> getViewBindingClass() {
            return ItemBinding.class;
        }

        @Override
        protected void onCreate(KViewHolder<ItemBinding> holder) {
            // The lambdas capture this row's binding, so a click sets the title to the name text
            // shown at that moment and a long click to the note text; returning true marks the
            // long click as handled.
            ItemBinding binding = holder.binding;
            EasyK.setClickViews(v -> setTitle(binding.name.getText()), binding.name, binding.note);
            EasyK.setLongClickViews(v -> {
                setTitle(binding.note.getText());
                return true;
            }, binding.name, binding.note);
        }

        @Override
        protected void onBind(KViewHolder<ItemBinding> holder, int position) {
            holder.binding.name.setText("Fruit " + position);
        }
    }

    /**
     * Built in code instead of from a layout, with name added before note, so note is the root's
     * child at index 1.
     */
    public static final class ItemBinding implements ViewBinding {

        private final LinearLayout root;
        public final TextView name;
        public final TextView note;

        private ItemBinding(LinearLayout root) {
            this.root = root;
            name = new TextView(root.getContext());
            note = new TextView(root.getContext());
            EasyK.allDo(root::addView, name, note);
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }

        /**
         * Follows the usual generated-binding inflate signature; the root is added to parent only
         * when attachToParent is true.
         */
        public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            ItemBinding binding = new ItemBinding(new LinearLayout(inflater.getContext()));
            if (attachToParent) parent.addView(binding.root);
            return binding;
        }
    }
}

class ItemAdapter extends KRecyclerViewAdapter {

    private final KViewHolderFactory[] factories;

    /**
     * Calling this with no arguments leaves an empty array, which the last test uses.
     */
    ItemAdapter(KViewHolderFactory... factories) {
        this.factories = factories;
    }

    @Override
    protected KViewHolderFactory[] getKViewHolderFactories() {
        return factories;
    }

    @Override
    protected int getKItemCount() {
        return 3;
    }
}

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly created and
     * started activity.
     */
    private final ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
    private final RecyclerView list = activity.findViewById(android.R.id.list);

    /**
     * Works only for positions currently laid out, because findViewHolderForAdapterPosition
     * returns null otherwise; all three rows fit here.
     */
    private ExampleActivity.ItemBinding binding(int position) {
        return (ExampleActivity.ItemBinding) ((KViewHolder<?>) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void startsWithAnAppCompatThemeAndShowsItsContent() {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(list.isShown());
    }

    @Test
    public void listsEachItemThroughTheFirstFactoryThatAcceptsIt() {
        assertEquals(3, list.getChildCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals("2 kinds", binding(0).note.getText());
        assertEquals("Fruit 2", binding(2).name.getText());
    }

    @Test
    public void itemViewsAreInflatedBindingRootsWithTheirViewsAddedInOrder() {
        assertSame(list.getChildAt(1), binding(1).getRoot());
        assertSame(binding(1).note, binding(1).getRoot().getChildAt(1));
    }

    @Test
    public void clicksAndLongClicksReachTheListenersOnEveryNamedView() {
        // Each view carries both listeners, and the title is overwritten at every step, so each
        // result is checked right after its action.
        for (TextView view : new TextView[]{binding(0).name, binding(0).note}) {
            view.performClick();
            assertEquals("Fruits", activity.getTitle());
            view.performLongClick();
            assertEquals("2 kinds", activity.getTitle());
        }
    }

    @Test
    public void failsWithoutAnAcceptingFactoryOrAnInflate() {
        // An adapter with no factories has none to accept position 0, and the expected message
        // names setArea.
        assertTrue(assertThrows(RuntimeException.class, () -> new ItemAdapter().getItemViewType(0)).getMessage().contains("setArea"));
        // The plain ViewBinding interface declares no inflate method, so creating a holder from
        // this factory is expected to fail.
        KViewHolderFactory unbound = activity.new RowFactory() {
            @Override protected Class getViewBindingClass() { return ViewBinding.class; }
        };
        assertEquals("may not find view binding",
                assertThrows(RuntimeException.class, () -> new ItemAdapter(unbound).onCreateViewHolder(list, 0)).getMessage());
    }
}
