/*
 * Checks LoginUserManager's balances and their storage in user.txt in the app's files directory.
 * reload clears the singleton, so the next getInstance reads the file again, which shows that each
 * change was written out at once. A new user starts with 300 gold and 0 crystal.
 */
package kitty.one.stroke.cute.common.model.user;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import kitty.one.stroke.cute.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginUserManagerTest extends AppTestCase {

    private static File userFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "user.txt");
    }

    /** A new LoginUserManager, which reads user.txt again. */
    private static LoginUserManager reload() throws Exception {
        // Clearing the static inst field forces getInstance to build a new manager from the file.
        clearStatic(LoginUserManager.class, "inst");
        return LoginUserManager.getInstance();
    }

    @Test
    public void goldAndCrystalChangesPersistAcrossReload() throws Exception {
        assertEquals(300, LoginUserManager.getInstance().getGold());
        assertEquals(0, LoginUserManager.getInstance().getCrystal());
        // each change is saved at once
        LoginUserManager.getInstance().incrementGold(200);
        // 300 + 200 = 500.
        assertEquals(500, reload().getGold());
        LoginUserManager.getInstance().incrementCrystal(10);
        assertEquals(10, reload().getCrystal());
        assertTrue(LoginUserManager.getInstance().decrementGold(150));
        // 500 - 150 = 350.
        assertEquals(350, reload().getGold());
        assertTrue(LoginUserManager.getInstance().decrementCrystal(4));
        // 10 - 4 = 6.
        assertEquals(6, reload().getCrystal());
        assertEquals(350, LoginUserManager.getInstance().getGold());
    }

    @Test
    public void decrementBeyondBalanceFailsAndChangesNothing() throws Exception {
        LoginUserManager user = LoginUserManager.getInstance();
        // More than the 300 held, a negative amount, and crystal taken from a zero balance each
        // return false and leave both balances as they were.
        assertFalse(user.decrementGold(301));
        assertFalse(user.decrementGold(-1));
        assertFalse(user.decrementCrystal(1));
        assertEquals(300, user.getGold());
        assertEquals(0, user.getCrystal());
        // the whole balance can be spent
        assertTrue(user.decrementGold(300));
        assertEquals(0, reload().getGold());
    }

    @Test
    public void userFileNotJsonGivesNewUserWith300Gold() throws Exception {
        // The file is corrupted before the first getInstance, so loading must fall back to a new
        // user.
        Files.write(userFile().toPath(), "not json {".getBytes("UTF-8"));
        assertEquals(300, LoginUserManager.getInstance().getGold());
        // the new user is written out at once
        String saved = new String(Files.readAllBytes(userFile().toPath()), "UTF-8");
        // The file holds the user as JSON that Gson maps back to User.
        assertEquals(300, new Gson().fromJson(saved, User.class).getGold());
    }
}
