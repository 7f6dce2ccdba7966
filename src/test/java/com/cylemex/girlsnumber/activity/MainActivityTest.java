/*
 * Drives the main screen under Robolectric, building a fresh activity in setUp and idling the main
 * looper so posted work and click handlers run before each check. The tests cover the three custom
 * tabs and back navigation, city and chat-avatar taps that write the choice into the
 * AppPreferences singleton and start the next activity, the offline avatar tap that only toasts,
 * and the version shown on the settings page. Started activities are read from the application's
 * shadow queue, and each getNextStartedActivity call removes one intent.
 */
package com.cylemex.girlsnumber.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylemex.girlsnumber.BuildConfig;
import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric's application, whose shadow records every activity start the tests later pop
     * with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached before any lookup.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shared pager: tests switch pages with setCurrentItem and idle the looper before reading
        // that page's views.
        pager = main.findViewById(R.id.viewpagerMain);
        // The chat list ignores taps in its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Each tab uses a custom view, and this returns its icon so the tests can compare its tint
     * filter.
     */
    private View tabIcon(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.imageTabIcon);
    }

    @Test
    public void threeTintedTabsAndBackReturnsToFirstPageBeforeLeaving() {
        TabLayout tabs = main.findViewById(R.id.tabLayoutMain);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Girls Number", "Girls Chat", "Settings"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textName)).getText().toString());
        }
        // PorterDuffColorFilter compares by color and mode, so a filter built here equals the one
        // set on the selected tab's icon.
        PorterDuffColorFilter blue = new PorterDuffColorFilter(ContextCompat.getColor(main, R.color.colorBlue), PorterDuff.Mode.SRC_IN);
        assertEquals(blue, ((ImageView) tabIcon(tabs, 0)).getColorFilter());

        tabs.getTabAt(1).select();
        // Idling runs any work the tab selection posted before the pager position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(blue, ((ImageView) tabIcon(tabs, 1)).getColorFilter());

        // From page 1 the first back press only returns the pager to page 0. The second press,
        // from page 0, finishes the activity.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cityTapStoresCityAndOpensContacts() {
        RecyclerView cities = main.findViewById(R.id.recyclerViewCelebrity);
        // Twelve city cards are expected. Position 0 is already bound, and its shown city text is
        // the value the click must store.
        assertEquals(12, cities.getAdapter().getItemCount());
        View card = cities.findViewHolderForAdapterPosition(0).itemView;
        String city = ((TextView) card.findViewById(R.id.textViewUsersItemUsersCity)).getText().toString();

        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(city, AppPreferences.getInstance().getString(ConstantValues.selectedCity));
        // The contact list must be the next started activity, and reading it removes it from the
        // queue.
        assertEquals(ContactListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatAvatarTapStoresSelectionAndOpensProfile() {
        // Moving to the chat page and idling lets its RecyclerView bind rows before they are
        // looked up.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView chats = main.findViewById(R.id.recyclerView);
        assertEquals(12, chats.getAdapter().getItemCount());
        View cell = chats.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) cell.findViewById(R.id.textViewName)).getText().toString();

        // The tap goes to the avatar image, not the row. It must set FLAG to "Chat", which
        // ProfileActivity uses to pick its button, and store the shown name.
        cell.findViewById(R.id.imgProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Chat", AppPreferences.getInstance().getString(ConstantValues.FLAG));
        assertEquals(name, AppPreferences.getInstance().getString(ConstantValues.selected_name));
        assertEquals(ProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatAvatarTapWithoutNetworkOnlyToasts() {
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The network is cleared after the page is shown, so only the avatar tap's connectivity
        // check sees it missing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecyclerView chats = main.findViewById(R.id.recyclerView);
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        // A null here shows that the tap stopped at the toast and queued no intent.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsPageShowsVersion() {
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView version = main.findViewById(R.id.textVersion);
        // Only containment is checked, so label text around VERSION_NAME may change.
        assertTrue(version.getText().toString().contains(BuildConfig.VERSION_NAME));
    }
}
