package com.rz.rz_rrz;

import android.widget.EditText;

import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.LoginAty;

import org.robolectric.Robolectric;

/** Logs a seeded user in through the app's own LoginAty against the backend replacement. */
public class TestLogin {
    /** Seed user 100001 (pay password 123456). */
    public static final String PHONE = "13800000001", PASSWORD = "123456", CUST_ID = "100001";
    /** Seed user 100002 (no pay password). */
    public static final String PHONE2 = "13800000002", PASSWORD2 = "abc123", CUST_ID2 = "100002";

    public static LoginAty login(String phone, String password) {
        // Called first, so the backend replacement is there before LoginAty sends its request.
        TestBackend.server();
        LoginAty aty = Robolectric.buildActivity(LoginAty.class).setup().get();
        ((EditText) aty.findViewById(R.id.id_login_phone)).setText(phone);
        ((EditText) aty.findViewById(R.id.id_login_password)).setText(password);
        // The click goes through the app's own login code, not a direct call.
        aty.findViewById(R.id.id_login_btn).performClick();
        // Lets the reply arrive, so callers can check Session and isFinishing straight away.
        TestBackend.settle();
        return aty;
    }

    public static LoginAty login() {
        return login(PHONE, PASSWORD);
    }
}
