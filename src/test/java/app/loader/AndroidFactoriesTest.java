/*
 * Checks, under Robolectric, that small factory and helper methods hand back Android objects
 * carrying exactly the values passed in. Each test builds its inputs, calls one helper, then reads
 * the values back through the platform getters, so no test depends on another or on shared state.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.Person;
import android.database.CursorWindow;
import android.view.ContextThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.crypto.Mac;

@RunWith(RobolectricTestRunner.class)
public class AndroidFactoriesTest {
    @Test
    public void cursorWindowCreate() {
        CursorWindow window = CursorWindowFactory.create("cells", 4096);
        try {
            assertEquals("cells", window.getName());
            // A column count must be set and a row allocated before putString can write cell 0,0.
            window.setNumColumns(1);
            assertTrue(window.allocRow());
            assertTrue(window.putString("hp", 0, 0));
            assertEquals("hp", window.getString(0, 0));
        } finally {
            window.close();
        }
    }

    @Test
    public void newMessage() {
        Notification.MessagingStyle.Message message = MessagingStyleMessageFactory.newMessage("hi", 42L, "ann");
        assertEquals("hi", message.getText());
        assertEquals(42L, message.getTimestamp());
        assertEquals("ann", message.getSender());
    }

    @Test
    public void newPersonMessage() {
        Person person = new Person.Builder().setName("bob").build();
        Notification.MessagingStyle.Message message = NotificationPersonMessageFactory.newPersonMessage("yo", 7L, person);
        assertEquals("yo", message.getText());
        assertEquals(7L, message.getTimestamp());
        // assertSame requires the helper to keep the very Person instance passed in, not an equal
        // one.
        assertSame(person, message.getSenderPerson());
    }

    @Test
    public void createCryptoObject() throws Exception {
        // The Mac is never initialised with a key; only its identity through the crypto object is
        // checked.
        Mac mac = Mac.getInstance("HmacSHA256");
        assertSame(mac, FingerprintCryptoFactory.createCryptoObject(mac).getMac());
    }

    @Test
    public void setClusterEnabled() {
        // AppBarLayout needs a Material Components theme, hence the themed context wrapper around
        // the application.
        AppBarLayout appBar = new AppBarLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // Toggling both ways shows the helper really sets the flag to the given value rather than
        // only enabling it.
        AppBarKeyboardNav.setClusterEnabled(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());
        AppBarKeyboardNav.setClusterEnabled(appBar, false);
        assertFalse(appBar.isKeyboardNavigationCluster());
    }
}
