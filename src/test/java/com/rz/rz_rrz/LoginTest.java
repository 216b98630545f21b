/*
 * Robolectric tests of LoginAty driven through TestLogin: right credentials finish the activity
 * and fill Session with the seeded user's id and phone, while a wrong or empty password keeps the
 * screen open and Session logged out.
 */
package com.rz.rz_rrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.LoginAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in through LoginAty against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    @Test
    public void rightPasswordStoresTheUserAndCloses() {
        LoginAty aty = TestLogin.login();
        assertTrue(aty.isFinishing());
        assertTrue(Session.getUserIsLogin());
        assertEquals(TestLogin.CUST_ID, Session.getUserId());
        assertEquals(TestLogin.PHONE, Session.getUserPhone());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStays() {
        // TestLogin.login builds a new LoginAty on each call, so the empty-password try below does
        // not reuse the wrong-password screen.
        LoginAty aty = TestLogin.login(TestLogin.PHONE, "wrong");
        assertFalse(aty.isFinishing());
        assertFalse(Session.getUserIsLogin());
        aty = TestLogin.login(TestLogin.PHONE, "");
        assertFalse(aty.isFinishing());
        assertFalse(Session.getUserIsLogin());
    }
}
