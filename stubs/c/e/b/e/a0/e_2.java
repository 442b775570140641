// Adapter: material's TabLayoutMediator under its obfuscated name; only its TabConfigurationStrategy
// is used (b, a = onConfigureTab), and b is one, so an implementation goes straight to the real
// TabLayoutMediator.
package c.e.b.e.a0;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class e_2 {
    private e_2() {
    }

    public interface b extends TabLayoutMediator.TabConfigurationStrategy {
        void a(TabLayout.Tab tab, int position);

        @Override
        default void onConfigureTab(TabLayout.Tab tab, int position) {
            a(tab, position);
        }
    }
}
